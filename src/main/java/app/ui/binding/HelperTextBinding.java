/*
 * Wraps an already inflated view tree whose root is a LinearLayoutCompat and exposes the check box
 * and label found in it as fields. bind looks the children up in a fixed order and throws for the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binds the remember-me footer included in a form layout. There is no inflate here.
 */
public final class HelperTextBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialCheckBox rememberMeCheckBox;

  public final AppCompatTextView rememberMeLabel;

  private HelperTextBinding(LinearLayoutCompat rootView, MaterialCheckBox rememberMeCheckBox,
      AppCompatTextView rememberMeLabel) {
    this.rootView = rootView;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.rememberMeLabel = rememberMeLabel;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static HelperTextBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out of this block, id
    // still holds the ID of the view that was missing.
    missingId: {
      id = R.id.helper_text_remember_me_check_box;
      MaterialCheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.helper_text_remember_me_label;
      AppCompatTextView rememberMeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type fails here with a
      // ClassCastException instead of the exception below.
      return new HelperTextBinding((LinearLayoutCompat) rootView, rememberMeCheckBox,
          rememberMeLabel);
    }
    // getResourceName turns the int ID into its readable "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
