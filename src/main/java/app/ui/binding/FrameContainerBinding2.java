/*
 * Inflates or binds R.layout.frame_container, whose root must be a ConstraintLayout containing a
 * FrameLayout with id frame. The one-argument inflate delegates to the three-argument form, which
 * hands the new root to bind.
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

import app.R;

public final class FrameContainerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout content;

  private FrameContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.frame = frame;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent during inflation, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding2 bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; the missing-id path follows the one
    // lookup directly.
    int id = R.id.frame;
    FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // content and rootView are the same view; the cast runs after the frame check, so a missing
    // frame is reported before a wrong root type.
    ConstraintLayout content = (ConstraintLayout) rootView;

    return new FrameContainerBinding2((ConstraintLayout) rootView, frame, content);
  }
}
