/*
 * Binds a form layout whose root is a LinearLayout to its required text fields, input layouts,
 * labels and two spinners, among them name, address, city, zipcode and plus-four fields. It has no
 * inflate method; SettingsMenuBinding.bind calls bind on views it found inside its own layout.
 * bind resolves twenty-five children in a fixed order, takes the root itself for defaultContent,
 * and throws a NullPointerException naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.IdIds;

public final class TextFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText default1;

  @NonNull
  public final AppCompatTextView default1Label;

  /**
   * Declared as AppCompatTextView, unlike default1 and default3; the view under its ID must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView default2;

  @NonNull
  public final TextInputLayout default2Hint;

  @NonNull
  public final TextInputEditText default3;

  @NonNull
  public final TextInputLayout default3Hint;

  /**
   * Not looked up by ID: bind fills it with the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout defaultContent;

  @NonNull
  public final TextInputEditText default4;

  @NonNull
  public final AppCompatTextView default4Label;

  @NonNull
  public final TextInputLayout default4Hint;

  @NonNull
  public final TextInputEditText default5;

  @NonNull
  public final TextInputLayout default5Hint;

  @NonNull
  public final TextInputEditText default6;

  @NonNull
  public final AppCompatTextView default6Label;

  @NonNull
  public final TextInputLayout default6Hint;

  @NonNull
  public final AppCompatSpinner defaultSpinner;

  @NonNull
  public final AppCompatTextView defaultText;

  @NonNull
  public final TextInputEditText defaultValue;

  @NonNull
  public final TextInputLayout labelHintText;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText optionalAddress;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText zipcode;

  @NonNull
  public final TextInputEditText plusFour;

  /**
   * A second AppCompatSpinner, separate from defaultSpinner; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Takes views bind has already checked for null and stores them without further checks.
   */
  private TextFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText default1,
      @NonNull AppCompatTextView default1Label, @NonNull AppCompatTextView default2,
      @NonNull TextInputLayout default2Hint, @NonNull TextInputEditText default3,
      @NonNull TextInputLayout default3Hint, @NonNull LinearLayout defaultContent,
      @NonNull TextInputEditText default4, @NonNull AppCompatTextView default4Label,
      @NonNull TextInputLayout default4Hint, @NonNull TextInputEditText default5,
      @NonNull TextInputLayout default5Hint, @NonNull TextInputEditText default6,
      @NonNull AppCompatTextView default6Label, @NonNull TextInputLayout default6Hint,
      @NonNull AppCompatSpinner defaultSpinner, @NonNull AppCompatTextView defaultText,
      @NonNull TextInputEditText defaultValue, @NonNull TextInputLayout labelHintText,
      @NonNull TextInputEditText name, @NonNull TextInputEditText address,
      @NonNull TextInputEditText optionalAddress, @NonNull TextInputEditText city,
      @NonNull TextInputEditText zipcode, @NonNull TextInputEditText plusFour,
      @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.default1 = default1;
    this.default1Label = default1Label;
    this.default2 = default2;
    this.default2Hint = default2Hint;
    this.default3 = default3;
    this.default3Hint = default3Hint;
    this.defaultContent = defaultContent;
    this.default4 = default4;
    this.default4Label = default4Label;
    this.default4Hint = default4Hint;
    this.default5 = default5;
    this.default5Hint = default5Hint;
    this.default6 = default6;
    this.default6Label = default6Label;
    this.default6Hint = default6Hint;
    this.defaultSpinner = defaultSpinner;
    this.defaultText = defaultText;
    this.defaultValue = defaultValue;
    this.labelHintText = labelHintText;
    this.name = name;
    this.address = address;
    this.optionalAddress = optionalAddress;
    this.city = city;
    this.zipcode = zipcode;
    this.plusFour = plusFour;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, the same object as defaultContent.
    return rootView;
  }

  @NonNull
  public static TextFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which ID an error names: if default1Label and spinner
      // are both missing, the exception names IdIds.z, because the break at the first null skips
      // everything after it.
      id = IdIds.y;
      TextInputEditText default1 = ViewBindings.findChildViewById(rootView, id);
      if (default1 == null) {
        break missingId;
      }

      id = IdIds.z;
      AppCompatTextView default1Label = ViewBindings.findChildViewById(rootView, id);
      if (default1Label == null) {
        break missingId;
      }

      id = IdIds.B;
      AppCompatTextView default2 = ViewBindings.findChildViewById(rootView, id);
      if (default2 == null) {
        break missingId;
      }

      id = IdIds.E;
      TextInputLayout default2Hint = ViewBindings.findChildViewById(rootView, id);
      if (default2Hint == null) {
        break missingId;
      }

      id = IdIds.k1;
      TextInputEditText default3 = ViewBindings.findChildViewById(rootView, id);
      if (default3 == null) {
        break missingId;
      }

      id = IdIds.m1;
      TextInputLayout default3Hint = ViewBindings.findChildViewById(rootView, id);
      if (default3Hint == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is taken by cast; a root that is
      // not a LinearLayout throws ClassCastException here once the first six lookups pass.
      LinearLayout defaultContent = (LinearLayout) rootView;

      id = IdIds.c4;
      TextInputEditText default4 = ViewBindings.findChildViewById(rootView, id);
      if (default4 == null) {
        break missingId;
      }

      // IdIds.d4 is also looked up by InputFormBinding.bind, there for defaultReource; each bind
      // searches only the descendants of the root it is given.
      id = IdIds.d4;
      AppCompatTextView default4Label = ViewBindings.findChildViewById(rootView, id);
      if (default4Label == null) {
        break missingId;
      }

      id = IdIds.e4;
      TextInputLayout default4Hint = ViewBindings.findChildViewById(rootView, id);
      if (default4Hint == null) {
        break missingId;
      }

      id = IdIds.p4;
      TextInputEditText default5 = ViewBindings.findChildViewById(rootView, id);
      if (default5 == null) {
        break missingId;
      }

      id = IdIds.q4;
      TextInputLayout default5Hint = ViewBindings.findChildViewById(rootView, id);
      if (default5Hint == null) {
        break missingId;
      }

      id = IdIds.K4;
      TextInputEditText default6 = ViewBindings.findChildViewById(rootView, id);
      if (default6 == null) {
        break missingId;
      }

      id = IdIds.L4;
      AppCompatTextView default6Label = ViewBindings.findChildViewById(rootView, id);
      if (default6Label == null) {
        break missingId;
      }

      id = IdIds.M4;
      TextInputLayout default6Hint = ViewBindings.findChildViewById(rootView, id);
      if (default6Hint == null) {
        break missingId;
      }

      id = IdIds.p6;
      // As with every lookup, a view of another class under this ID fails with ClassCastException
      // at the assignment rather than at the null check.
      AppCompatSpinner defaultSpinner = ViewBindings.findChildViewById(rootView, id);
      if (defaultSpinner == null) {
        break missingId;
      }

      id = IdIds.A7;
      AppCompatTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = IdIds.B7;
      TextInputEditText defaultValue = ViewBindings.findChildViewById(rootView, id);
      if (defaultValue == null) {
        break missingId;
      }

      id = IdIds.D7;
      TextInputLayout labelHintText = ViewBindings.findChildViewById(rootView, id);
      if (labelHintText == null) {
        break missingId;
      }

      // The last seven lookups, from name to spinner, follow the same find, check and break
      // pattern; spinner is the final check before the binding is built.
      id = R.id.text_form_name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_form_address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.text_form_optional_address;
      TextInputEditText optionalAddress = ViewBindings.findChildViewById(rootView, id);
      if (optionalAddress == null) {
        break missingId;
      }

      id = R.id.text_form_city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.text_form_zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      id = R.id.text_form_plus_four;
      TextInputEditText plusFour = ViewBindings.findChildViewById(rootView, id);
      if (plusFour == null) {
        break missingId;
      }

      id = R.id.text_form_spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Both rootView and defaultContent get the root; because the cast for defaultContent already
      // succeeded, this cast cannot fail.
      return new TextFormBinding((LinearLayout) rootView, default1, default1Label, default2,
          default2Hint, default3, default3Hint, defaultContent, default4, default4Label,
          default4Hint, default5, default5Hint, default6, default6Label, default6Hint,
          defaultSpinner, defaultText, defaultValue, labelHintText, name, address, optionalAddress, city, zipcode, plusFour, spinner);
    }
    // Reached only through a break, so id holds the ID of the failed lookup; example: with every
    // view present except city, the message names R.id.text_form_city.
    String missingId = rootView.getResources().getResourceName(id);
    // SettingsMenuBinding.bind calls this method without catching, so this exception ends that
    // bind as well, with a message that names the view inside the form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
