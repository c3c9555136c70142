/*
 * Gives typed access to a ConstraintLayout root and the single FrameLayout inside it. The inflate
 * overloads inflate the layout and pass its root to bind, which requires only the frame child and
 * reuses the root as the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class ConstraintFrameBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  private ConstraintFrameBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.container = container;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the view to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; attachment happens below only when
    // requested, and then the parent must be non-null.
    View root = inflater.inflate(ColorIds.constraint_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintFrameBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The frame is the only child looked up, so the only id this can report as missing is the
    // frame's.
    missingId: {
      id = IdIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // Passes container for both rootView and container, so the two fields hold the same
      // ConstraintLayout.
      return new ConstraintFrameBinding2(container, container, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
