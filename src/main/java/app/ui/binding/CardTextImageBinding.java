/*
 * Binds a MaterialCardView-rooted layout that holds a caption text view and an image. bind finds
 * the text view first, then casts the root, then finds the image. A null from either lookup skips
 * the constructor and reaches the throw, which reports the last id tried.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.IdIds;

public final class CardTextImageBinding implements ViewBinding {
  /**
   * Same instance as cardView; both come from rootView.
   */
  private final MaterialCardView root;

  public final AppCompatTextView titleText;

  public final MaterialCardView cardView;

  public final AppCompatImageView image;

  private CardTextImageBinding(MaterialCardView rootView, AppCompatTextView titleText,
      MaterialCardView cardView, AppCompatImageView image) {
    this.root = rootView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardTextImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      // The titleText field is filled from IdIds.cardCaptionText, so the field name and the id
      // differ.
      id = IdIds.cardCaptionText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes only after the caption lookup succeeds. A root of the wrong type that also
      // lacks the caption therefore reports the missing view rather than failing the cast.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = IdIds.cardImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CardTextImageBinding((MaterialCardView) rootView, titleText, cardView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
