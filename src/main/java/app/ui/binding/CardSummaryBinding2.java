/*
 * Gives typed access to a summary card whose root is a CardView holding an icon, a label, a
 * subtitle and a message text. It offers only bind, so the caller supplies an already inflated
 * view. bind checks for each child by id and builds the binding only when all four are present;
 * otherwise it throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class CardSummaryBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * card refers to the same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView messageView;

  private CardSummaryBinding2(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView messageView) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.label = label;
    this.subtitleText = subtitleText;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView card = (CardView) rootView;

      id = IdIds.summary_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdIds.summary_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // From here on the ids come from R.id rather than IdIds; each lookup still follows the same
      // break-on-null pattern.
      id = R.id.card_summary2_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_summary2_message_view;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object as card.
      return new CardSummaryBinding2((CardView) rootView, card, icon, label, subtitleText, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
