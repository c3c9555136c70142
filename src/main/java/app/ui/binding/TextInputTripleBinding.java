/*
 * Binds an already-inflated layout rooted in a LinearLayoutCompat that holds three text inputs,
 * each with its own input layout, plus three further text inputs. bind checks nine ids in order.
 * For each pair it checks the input first and its layout second, then the three extra inputs. It
 * throws on the first missing id with that id's resource name. With no inflate method, callers
 * bind a root they inflated themselves.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.IdIds;

public final class TextInputTripleBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Each of the first three inputs is paired with the layout field after it. bind looks the two up
   * under separate ids and does not check that one sits inside the other.
   */
  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  public final TextInputEditText thirdInput;

  public final TextInputLayout thirdInputLayout;

  public final TextInputEditText description;

  public final TextInputEditText invoice;

  public final TextInputEditText memo;

  private TextInputTripleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      TextInputEditText description, TextInputEditText invoice, TextInputEditText memo) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.description = description;
    this.invoice = invoice;
    this.memo = memo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputTripleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves with id at the failed lookup and skips the constructor call.
    missingId: {
      id = IdIds.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      // Looked up only after first_input is found. If both are missing, the message names
      // first_input, the earlier one.
      id = IdIds.first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = IdIds.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = IdIds.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = IdIds.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = IdIds.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // These last three ids come from R.id, not IdIds like the six before them.
      id = R.id.text_input_triple_description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_input_triple_invoice;
      TextInputEditText invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.text_input_triple_memo;
      TextInputEditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all nine lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new TextInputTripleBinding((LinearLayoutCompat) rootView, firstInput, firstInputLayout,
          secondInput, secondInputLayout, thirdInput, thirdInputLayout, description, invoice, memo);
    }
    // Example: if all three pairs are found but the invoice view is not, the exception names that
    // invoice id and memo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
