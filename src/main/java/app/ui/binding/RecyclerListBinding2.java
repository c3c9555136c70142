/*
 * Inflates or binds a layout rooted in a RelativeLayout that holds an included header and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind first binds the header
 * through ToolbarBinding2, then looks up the RecyclerView, and throws with the resource name of
 * the first missing id. The root view is stored twice, as the getRoot value and as contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class RecyclerListBinding2 implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The binding made from the view with the header id, not that view itself.
   */
  public final ToolbarBinding2 headerBinding;

  public final RecyclerView recyclerView;

  /**
   * The same object as the root, cast to RelativeLayout in bind.
   */
  public final RelativeLayout contentRoot;

  private RecyclerListBinding2(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding2 headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout contentRoot) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs. A true
    // attachToParent with a null parent makes the next addView throw NullPointerException.
    View root = inflater.inflate(ColorIds.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves with id at the failed lookup; with only two lookups, the message can only
    // name header or recycler_view.
    missingId: {
      id = IdIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ToolbarBinding2 binding_headerBinding = ToolbarBinding2.bind(headerBinding);

      id = IdIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have succeeded.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      return new RecyclerListBinding2((RelativeLayout) rootView, binding_headerBinding, recyclerView,
          contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
