/*
 * Gives typed access to the views of a card item layout whose root is a MaterialCardView: an icon,
 * a title text, an action icon and receiptView. inflate inflates the layout and passes its root to
 * bind, which looks up the four children by id and builds the binding only if all are present. The
 * first absent child stops binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView receiptView;

  /**
   * Parameter order differs from lookup order in bind: actionIcon comes before icon here, so a
   * caller adding a view must match positions, not the lookup sequence.
   */
  private CardItemBinding4(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView receiptView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.icon = icon;
    this.titleText = titleText;
    this.receiptView = receiptView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card itself; addView below attaches
    // it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(ColorIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order icon, title text, action icon, receiptView; with several absent,
    // the earliest in this order is the one reported.
    missingId: {
      id = IdIds.card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdIds.card_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.card_action_icon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.card_item4_receipt_view;
      AppCompatImageView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a MaterialCardView
      // throws ClassCastException rather than a missing-view error.
      return new CardItemBinding4((MaterialCardView) rootView, actionIcon, icon, titleText, receiptView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
