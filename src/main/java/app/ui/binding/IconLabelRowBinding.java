/*
 * Binds the icon_label_row layout, with an icon plus title and subtitle texts under a
 * LinearLayoutCompat root. inflate inflates without attaching and then passes the root to bind.
 * bind resolves children in order and returns only when every one is present. Otherwise it throws,
 * naming the first id that failed. The container field holds the same object that getRoot returns.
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

public final class IconLabelRowBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final AppCompatTextView title;

  @NonNull public final AppCompatTextView subtitle;

  private IconLabelRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to by the inflater. If attachToParent is
    // true, the root is added explicitly before binding.
    View root = inflater.inflate(R.layout.icon_label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as the container reference. Because it is cast and not searched for, a
      // wrong root type surfaces as ClassCastException rather than the missing-view exception.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new IconLabelRowBinding((LinearLayoutCompat) rootView, icon, container, title,
          subtitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, so a missing icon is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
