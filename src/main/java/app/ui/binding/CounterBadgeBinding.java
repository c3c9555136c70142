/*
 * Binds the counter_badge layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds two child views by id and wraps each in its own nested binding, built from
 * that child. The resulting object keeps the root and both nested bindings, so callers reach inner
 * views through counter and badge.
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

public final class CounterBadgeBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ListButtonsBinding counter;

  @NonNull public final CheckboxOptionsBinding badge;

  private CounterBadgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListButtonsBinding counter, @NonNull CheckboxOptionsBinding badge) {
    this.rootView = rootView;
    this.counter = counter;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the layout's own root rather than parent. That
    // root is what bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.counter_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterBadgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.counter;
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ListButtonsBinding.bind never
      // receives a null view.
      ListButtonsBinding binding_counter = ListButtonsBinding.bind(counter);

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      CheckboxOptionsBinding binding_badge = CheckboxOptionsBinding.bind(badge);

      return new CounterBadgeBinding((LinearLayoutCompat) rootView, binding_counter, binding_badge);
    }
    // At this point id still holds the last id tried, so the message names the first absent child.
    // For example, if counter is found but badge is not, the text ends with the resource name of
    // R.id.badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
