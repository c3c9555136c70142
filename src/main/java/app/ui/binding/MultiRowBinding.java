/*
 * Binds an already-inflated layout rooted in a LinearLayout that holds five included rows, two
 * bars and a message text. bind walks the ids in a fixed order: first_row, second_row, third_row,
 * left_bar, right_bar, fourth_row, fifth_row, then message_text. It stops at the first id whose
 * view is missing and reports that id's resource name in a NullPointerException. Each row view is
 * wrapped at once by ItemRowBinding.bind, so the class keeps row bindings rather than row views.
 * There is no inflate method, so callers bind a root they inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class MultiRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Like the other four row fields, this holds the ItemRowBinding built from the view found under
   * its row id.
   */
  public final ItemRowBinding firstRowBinding;

  public final ItemRowBinding secondRowBinding;

  /**
   * Set by bind to the root view itself, cast to LinearLayout, so it is the same object getRoot
   * returns.
   */
  public final LinearLayout container;

  public final ItemRowBinding thirdRowBinding;

  public final LinearLayoutCompat leftBar;

  public final LinearLayoutCompat rightBar;

  public final ItemRowBinding fourthRowBinding;

  public final ItemRowBinding fifthRowBinding;

  public final TextView messageText;

  private MultiRowBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRowBinding firstRowBinding, @NonNull ItemRowBinding secondRowBinding,
      @NonNull LinearLayout container, @NonNull ItemRowBinding thirdRowBinding,
      @NonNull LinearLayoutCompat leftBar, @NonNull LinearLayoutCompat rightBar,
      @NonNull ItemRowBinding fourthRowBinding, @NonNull ItemRowBinding fifthRowBinding,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstRowBinding = firstRowBinding;
    this.secondRowBinding = secondRowBinding;
    this.container = container;
    this.thirdRowBinding = thirdRowBinding;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.fourthRowBinding = fourthRowBinding;
    this.fifthRowBinding = fifthRowBinding;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each break leaves with id at the failed lookup, skipping the constructor call.
    missingId: {
      id = IdIds.first_row;
      View firstRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (firstRowBinding == null) {
        break missingId;
      }
      // The row is bound before the next lookup, so row bindings earlier in the order are built
      // even when a later id turns out to be missing.
      ItemRowBinding binding_firstRowBinding = ItemRowBinding.bind(firstRowBinding);

      id = IdIds.second_row;
      View secondRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (secondRowBinding == null) {
        break missingId;
      }
      ItemRowBinding binding_secondRowBinding = ItemRowBinding.bind(secondRowBinding);

      // Runs after the first two rows are found and bound. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = IdIds.third_row;
      View thirdRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowBinding == null) {
        break missingId;
      }
      ItemRowBinding binding_thirdRowBinding = ItemRowBinding.bind(thirdRowBinding);

      // The bars are plain LinearLayoutCompat views and are stored unwrapped, unlike the rows.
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

      id = IdIds.fourth_row;
      View fourthRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowBinding == null) {
        break missingId;
      }
      ItemRowBinding binding_fourthRowBinding = ItemRowBinding.bind(fourthRowBinding);

      id = IdIds.fifth_row;
      View fifthRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (fifthRowBinding == null) {
        break missingId;
      }
      ItemRowBinding binding_fifthRowBinding = ItemRowBinding.bind(fifthRowBinding);

      id = IdIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new MultiRowBinding((LinearLayout) rootView, binding_firstRowBinding,
          binding_secondRowBinding, container, binding_thirdRowBinding, leftBar, rightBar,
          binding_fourthRowBinding, binding_fifthRowBinding, messageText);
    }
    // Example: all five rows and both bars are found but message_text is not, so the exception
    // names message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
