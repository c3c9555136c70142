/*
 * Wraps a button-bar layout whose root is a LinearLayout and holds direct references to its four
 * required MaterialButtons and one AppCompatTextView. Callers either create the tree with inflate,
 * which then hands its root to bind, or pass an existing tree straight to bind. bind resolves
 * every child in a fixed order and throws at the first one it cannot find, so a returned binding
 * never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton defaultLeft;

  @NonNull
  public final MaterialButton defaultRight;

  @NonNull
  public final AppCompatTextView labelBtn;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton defaultLeft,
      @NonNull MaterialButton defaultRight, @NonNull AppCompatTextView labelBtn,
      @NonNull MaterialButton leftButton, @NonNull MaterialButton rightButton) {
    this.rootView = rootView;
    this.defaultLeft = defaultLeft;
    this.defaultRight = defaultRight;
    this.labelBtn = labelBtn;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // the parent's type without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(ColorIds.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdIds.i6;
      // findChildViewById searches the root's descendants; a view under this ID of another class
      // fails with ClassCastException at this assignment instead of giving null.
      MaterialButton defaultLeft = ViewBindings.findChildViewById(rootView, id);
      if (defaultLeft == null) {
        break missingId;
      }

      id = IdIds.N6;
      MaterialButton defaultRight = ViewBindings.findChildViewById(rootView, id);
      if (defaultRight == null) {
        break missingId;
      }

      id = IdIds.j7;
      AppCompatTextView labelBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelBtn == null) {
        break missingId;
      }

      id = R.id.button_bar_left_button;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.button_bar_right_button;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ButtonBarBinding((LinearLayout) rootView, defaultLeft, defaultRight, labelBtn, leftButton, rightButton);
    }
    // Example: if defaultLeft and defaultRight are found but the third lookup returns null, id
    // still holds IdIds.j7 here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
