/*
 * Inflates or binds a layout made of a single ConstraintLayout with no looked-up children. bind
 * checks only that the root is non-null and of the right type, then stores that one view in both
 * fields. It never reports a missing id, because it looks none up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.ColorIds;

public final class RootOnlyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field return the same view.
   */
  public final ConstraintLayout contentView;

  private RootOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ColorIds.root_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    // No lookup would trip on a null root here, so an explicit check gives the failure a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    return new RootOnlyBinding((ConstraintLayout) rootView, contentView);
  }
}
