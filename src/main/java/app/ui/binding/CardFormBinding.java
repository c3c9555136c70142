/*
 * Inflates or binds a form layout with a RelativeLayout root. It holds a nested toolbar binding, a
 * title, four CardNumberEditText fields, a label, a button row and a submit button. bind finds
 * each view by ID in a fixed order. The header's view is handed to ActionToolbarBinding.bind, so
 * the header field holds a nested binding rather than the raw view. Only the three-argument
 * inflate exists, so every caller supplies a parent argument and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.optum.mobile.OptumBank.view.CardNumberEditText;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class CardFormBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ActionToolbarBinding header;

  public final AppCompatTextView title;

  public final CardNumberEditText firstDigits;

  public final CardNumberEditText secondDigits;

  public final CardNumberEditText thirdDigits;

  public final CardNumberEditText fourthDigits;

  public final AppCompatTextView label;

  public final LinearLayoutCompat buttonRow;

  public final RelativeLayout container;

  public final MaterialButton submitButton;

  private CardFormBinding(RelativeLayout rootView, ActionToolbarBinding header,
      AppCompatTextView title, CardNumberEditText firstDigits,
      CardNumberEditText secondDigits, CardNumberEditText thirdDigits,
      CardNumberEditText fourthDigits, AppCompatTextView label,
      LinearLayoutCompat buttonRow, RelativeLayout container,
      MaterialButton submitButton) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.firstDigits = firstDigits;
    this.secondDigits = secondDigits;
    this.thirdDigits = thirdDigits;
    this.fourthDigits = fourthDigits;
    this.label = label;
    this.buttonRow = buttonRow;
    this.container = container;
    this.submitButton = submitButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and then adds the root itself when attachToParent is true. parent must be
   * non-null in that case, or addView throws NullPointerException.
   */
  public static CardFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ColorIds.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardFormBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = IdIds.P;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is checked for null first and only then wrapped. Any exception from
      // ActionToolbarBinding.bind propagates out of this method, and the later lookups do not run.
      ActionToolbarBinding headerBinding = ActionToolbarBinding.bind(header);

      id = IdIds.X0;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdIds.Z0;
      // The four digit fields are found one after another. If the third is absent, the first two
      // found views are dropped and the message names the resource for IdIds.b1.
      CardNumberEditText firstDigits = ViewBindings.findChildViewById(rootView, id);
      if (firstDigits == null) {
        break missingId;
      }

      id = IdIds.a1;
      CardNumberEditText secondDigits = ViewBindings.findChildViewById(rootView, id);
      if (secondDigits == null) {
        break missingId;
      }

      id = IdIds.b1;
      CardNumberEditText thirdDigits = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigits == null) {
        break missingId;
      }

      id = IdIds.c1;
      CardNumberEditText fourthDigits = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigits == null) {
        break missingId;
      }

      id = IdIds.E2;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdIds.M3;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // Not a lookup; the root itself is cast, so a root of another type throws ClassCastException
      // here, before the submit button is searched for.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdIds.r6;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, so those two fields refer to one
      // object.
      return new CardFormBinding((RelativeLayout) rootView, headerBinding, title, firstDigits,
          secondDigits, thirdDigits, fourthDigits, label, buttonRow, container, submitButton);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
