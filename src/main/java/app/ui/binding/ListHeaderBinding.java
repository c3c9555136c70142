/*
 * Combines two nested bindings under a LinearLayoutCompat root: the view with id top_section is
 * bound as a ButtonsScrollListBinding, and bottom_section as a FourActionsBinding. inflate creates
 * R.layout.list_header and passes its root to bind. bind resolves the top section first, so a
 * problem there is reported before the bottom section is examined.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This holds a nested binding rather than a view, and its own fields reach the included layout's
   * children.
   */
  @NonNull
  public final ButtonsScrollListBinding topSection;

  @NonNull
  public final FourActionsBinding bottomSection;

  private ListHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonsScrollListBinding topSection, @NonNull FourActionsBinding bottomSection) {
    this.rootView = rootView;
    this.topSection = topSection;
    this.bottomSection = bottomSection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind always receives the
    // list header root itself.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_section;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view exception, naming an id from the included
      // layout rather than top_section.
      ButtonsScrollListBinding binding_topSection = ButtonsScrollListBinding.bind(topSection);

      id = R.id.bottom_section;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      FourActionsBinding binding_bottomSection = FourActionsBinding.bind(bottomSection);

      // The root cast comes last, after both sections are bound.
      return new ListHeaderBinding((LinearLayoutCompat) rootView, binding_topSection, binding_bottomSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
