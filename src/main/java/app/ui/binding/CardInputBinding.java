/*
 * Inflates or binds a form layout with a RelativeLayout root. It holds a nested toolbar binding, a
 * title, an input field, a caption, a button row, a submit button and a second edit text. bind
 * finds each child by ID in sequence and wraps the header view in ActionToolbarBinding. The first
 * absent child ends the search with a NullPointerException naming its resource. container is the
 * root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class CardInputBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ActionToolbarBinding header;

  public final AppCompatTextView title;

  public final AppCompatEditText inputField;

  public final AppCompatTextView caption;

  public final LinearLayoutCompat buttonRow;

  public final RelativeLayout container;

  public final MaterialButton submitButton;

  public final AppCompatEditText cardValidationEditText;

  private CardInputBinding(RelativeLayout rootView, ActionToolbarBinding header,
      AppCompatTextView title, AppCompatEditText inputField,
      AppCompatTextView caption, LinearLayoutCompat buttonRow,
      RelativeLayout container, MaterialButton submitButton,
      AppCompatEditText cardValidationEditText) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.inputField = inputField;
    this.caption = caption;
    this.buttonRow = buttonRow;
    this.container = container;
    this.submitButton = submitButton;
    this.cardValidationEditText = cardValidationEditText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CardInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(ColorIds.O, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.P;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens only after the null check. An exception from ActionToolbarBinding.bind
      // leaves this method directly, without reaching the missing-view message.
      ActionToolbarBinding headerBinding = ActionToolbarBinding.bind(header);

      id = IdIds.X0;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdIds.Y0;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = IdIds.E2;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = IdIds.C3;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException before the submit button is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdIds.r6;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This is looked up last. A layout lacking only this field passes every earlier check and
      // then fails here, with this resource named in the message.
      id = R.id.card_input_card_validation_edit_text;
      AppCompatEditText cardValidationEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardValidationEditText == null) {
        break missingId;
      }

      // container and rootView are the same object, passed twice.
      return new CardInputBinding((RelativeLayout) rootView, headerBinding, title, inputField, caption, buttonRow, container, submitButton, cardValidationEditText);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
