/*
 * Inflates or binds a LinearLayout-rooted row made of an icon, a container layout and two text
 * views. inflate creates the layout detached, attaches it to parent when asked, and delegates to
 * bind. bind fetches the four children in order and throws at the first one that is missing,
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class ImageTextsBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatImageView icon;

  /**
   * Holds the view found under IdIds.textsContainer.
   */
  public final LinearLayoutCompat filterBar;

  /**
   * Filled from IdIds.primaryText; subtitleText comes from IdIds.secondaryText.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  private ImageTextsBinding(LinearLayout rootView, AppCompatImageView icon,
      LinearLayoutCompat filterBar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    this.root = rootView;
    this.icon = icon;
    this.filterBar = filterBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind casts to LinearLayout.
    // Attaching is done separately by addView, and when attachToParent is true that call needs a
    // non-null parent.
    View root = inflater.inflate(ColorIds.imageTexts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdIds.textsContainer;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = IdIds.primaryText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.secondaryText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new ImageTextsBinding((LinearLayout) rootView, icon, filterBar, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
