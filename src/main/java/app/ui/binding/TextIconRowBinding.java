/*
 * Binds the text_icon_row layout: a label, an icon and a caption inside a LinearLayoutCompat root.
 * inflate creates the views and passes the root to bind. bind finds row_label, icon and caption by
 * id in that order and throws at the first one absent. The container field and getRoot return the
 * same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TextIconRowBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  /**
   * This field is filled from R.id.row_label, not from an id named after the field.
   */
  @NonNull public final AppCompatTextView label;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final AppCompatTextView caption;

  private TextIconRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView caption) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.container = container;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TextIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the row's own root. The optional attach is done just
    // below, before bind runs.
    View root = inflater.inflate(R.layout.text_icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIconRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.row_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root cast to its layout type. It has no id lookup, so the caption
      // search below is the final check.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new TextIconRowBinding((LinearLayoutCompat) rootView, label, icon, container, caption);
    }
    // If label and icon are found but caption is not, id is R.id.caption at this point and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
