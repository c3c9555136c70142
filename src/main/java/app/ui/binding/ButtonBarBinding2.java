/*
 * Binds an already-inflated layout whose root is a LinearLayout, giving typed access to two
 * buttons, two bars and a message text. The static bind looks up each required child by id in a
 * fixed order and stops at the first one not found. The id of that view is turned into its
 * resource name for the exception message. When every view is found, the private constructor
 * stores them in final fields that are never reassigned. The class only binds, so the caller
 * inflates the layout and passes its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;

public final class ButtonBarBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton firstButton;

  /**
   * Not a looked-up child: bind fills this with the root view itself, cast to LinearLayout, so it
   * is the same object getRoot returns.
   */
  public final LinearLayout container;

  public final LinearLayoutCompat leftBar;

  public final LinearLayoutCompat rightBar;

  public final MaterialButton actionButton;

  public final TextView messageText;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every view.
   */
  private ButtonBarBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull LinearLayout container, @NonNull LinearLayoutCompat leftBar,
      @NonNull LinearLayoutCompat rightBar, @NonNull MaterialButton actionButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.container = container;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, with id still holding the id whose
    // lookup just failed.
    missingId: {
      id = IdIds.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = IdIds.left_bar;
      LinearLayoutCompat leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = IdIds.right_bar;
      LinearLayoutCompat rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = IdIds.bar_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ButtonBarBinding2((LinearLayout) rootView, firstButton, container, leftBar,
          rightBar, actionButton, messageText);
    }
    // Example: first_button and left_bar are found but right_bar is not, so id is right_bar and
    // the message ends with its resource name. If the id is unknown to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
