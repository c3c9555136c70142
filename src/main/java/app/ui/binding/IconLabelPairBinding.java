/*
 * Binds the icon_label_pair layout to typed references: an icon, a title and a subtitle inside a
 * LinearLayoutCompat root. inflate produces the tree and delegates to bind. bind resolves each id
 * in turn and builds the object only when all three children exist. Any absent child ends in a
 * NullPointerException naming that id. The container field and getRoot refer to the same root
 * view.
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

public final class IconLabelPairBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final AppCompatTextView title;

  @NonNull public final AppCompatTextView subtitle;

  private IconLabelPairBinding(@NonNull LinearLayoutCompat rootView,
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
  public static IconLabelPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new layout root. Adding it to parent afterwards keeps
    // that root as the input to bind whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.icon_label_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is taken from rootView by cast, not by id lookup, so the title and subtitle
      // checks that follow never cover it.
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

      return new IconLabelPairBinding((LinearLayoutCompat) rootView, icon, container, title,
          subtitle);
    }
    // The message uses the id of the step that broke out. A layout lacking only title yields the
    // resource name of R.id.title, and the subtitle lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
