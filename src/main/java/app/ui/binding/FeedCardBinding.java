/*
 * Inflates or binds a card layout, rooted at a MaterialCardView, that holds an image, a title text
 * view and a SimpleDraweeView photo. inflate always inflates without attaching, adds the result to
 * parent when asked, and then hands it to bind. bind checks the three children in order and
 * throws, naming the first one that is missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class FeedCardBinding implements ViewBinding {
  private final MaterialCardView root;

  public final AppCompatImageView image;

  public final AppCompatTextView titleText;

  public final SimpleDraweeView photo;

  private FeedCardBinding(MaterialCardView rootView, AppCompatImageView image,
      AppCompatTextView titleText, SimpleDraweeView photo) {
    this.root = rootView;
    this.image = image;
    this.titleText = titleText;
    this.photo = photo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static FeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of parent,
    // which bind must be able to cast to MaterialCardView. When parent is non-null, it still
    // supplies the layout params.
    View root = inflater.inflate(ColorIds.feedCard, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.feedImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdIds.feedTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.feedPhoto;
      SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a missing child is reported before a wrong
      // root type would surface as ClassCastException.
      return new FeedCardBinding((MaterialCardView) rootView, image, titleText, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
