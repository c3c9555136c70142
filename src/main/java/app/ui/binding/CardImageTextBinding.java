/*
 * Binds a card layout whose root is a CardView to typed references for an icon, two text views and
 * a button. bind looks up each child in a fixed order inside one labeled block. The first lookup
 * that returns null breaks out to a single throw that names that child's resource. The private
 * constructor runs only when all four lookups succeed, so every public field of a returned binding
 * holds a found view.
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
import com.google.android.material.button.MaterialButton;

public final class CardImageTextBinding implements ViewBinding {
  /**
   * Same object as cardView; both are the view passed to bind, cast to CardView.
   */
  private final CardView root;

  public final CardView cardView;

  public final AppCompatImageView icon;

  public final AppCompatTextView titleText;

  public final AppCompatTextView title;

  public final MaterialButton nextButton;

  private CardImageTextBinding(CardView rootView, CardView cardView, AppCompatImageView icon,
      AppCompatTextView titleText,
      AppCompatTextView title, MaterialButton nextButton) {
    this.root = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.titleText = titleText;
    this.title = title;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardImageTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      CardView cardView = (CardView) rootView;

      id = IdIds.cardImage;
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches
      // each child's subtree in child order, so the root view itself is never matched.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdIds.cardTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_image_text_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_image_text_next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new CardImageTextBinding((CardView) rootView, cardView, icon, titleText, title, nextButton);
    }
    // Example: if the icon and titleText are found but R.id.card_image_text_title is not, the
    // message is the fixed prefix followed by that id's full resource name. getResourceName throws
    // Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
