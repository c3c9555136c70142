/*
 * Binds a form layout whose root is a LinearLayout to its required text fields, input layouts,
 * labels and spinners. The class offers no inflate method, only bind, which
 * SettingsPanelBinding.bind calls on views it found inside its own layout. bind looks up
 * twenty-two children in a fixed order, takes the root itself for defaultContent, and throws a
 * NullPointerException naming the first child it cannot find. A returned binding therefore has
 * every field non-null.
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

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText default1;

  @NonNull
  public final AppCompatTextView default1Label;

  @NonNull
  public final TextInputLayout default1radioHint;

  @NonNull
  public final TextInputEditText default2;

  @NonNull
  public final TextInputLayout default2Hint;

  @NonNull
  public final AppCompatTextView default2Label;

  @NonNull
  public final AppCompatSpinner default2Spinner;

  @NonNull
  public final TextInputEditText default3;

  @NonNull
  public final TextInputLayout default3Hint;

  /**
   * Holds the root LinearLayout itself, not a child, so anything done through it affects the whole
   * form container.
   */
  @NonNull
  public final LinearLayout defaultContent;

  @NonNull
  public final AppCompatTextView defaultReource;

  @NonNull
  public final AppCompatSpinner defaultRes;

  @NonNull
  public final TextInputEditText resSearch;

  @NonNull
  public final AppCompatTextView resSearchTxt;

  @NonNull
  public final TextInputLayout resSearchfEdit;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText ssn;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final AppCompatSpinner relationshipSpinner;

  @NonNull
  public final AppCompatTextView relationshipNotice;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private InputFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText default1, @NonNull AppCompatTextView default1Label,
      @NonNull TextInputLayout default1radioHint, @NonNull TextInputEditText default2,
      @NonNull TextInputLayout default2Hint, @NonNull AppCompatTextView default2Label,
      @NonNull AppCompatSpinner default2Spinner, @NonNull TextInputEditText default3,
      @NonNull TextInputLayout default3Hint, @NonNull LinearLayout defaultContent,
      @NonNull AppCompatTextView defaultReource, @NonNull AppCompatSpinner defaultRes,
      @NonNull TextInputEditText resSearch, @NonNull AppCompatTextView resSearchTxt,
      @NonNull TextInputLayout resSearchfEdit,
      @NonNull TextInputEditText firstName, @NonNull TextInputEditText lastName,
      @NonNull TextInputEditText ssn, @NonNull TextInputEditText dateOfBirth,
      @NonNull TextInputLayout dateOfBirthLayout, @NonNull AppCompatSpinner genderSpinner,
      @NonNull AppCompatSpinner relationshipSpinner,
      @NonNull AppCompatTextView relationshipNotice) {
    this.rootView = rootView;
    this.default1 = default1;
    this.default1Label = default1Label;
    this.default1radioHint = default1radioHint;
    this.default2 = default2;
    this.default2Hint = default2Hint;
    this.default2Label = default2Label;
    this.default2Spinner = default2Spinner;
    this.default3 = default3;
    this.default3Hint = default3Hint;
    this.defaultContent = defaultContent;
    this.defaultReource = defaultReource;
    this.defaultRes = defaultRes;
    this.resSearch = resSearch;
    this.resSearchTxt = resSearchTxt;
    this.resSearchfEdit = resSearchfEdit;
    this.firstName = firstName;
    this.lastName = lastName;
    this.ssn = ssn;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.genderSpinner = genderSpinner;
    this.relationshipSpinner = relationshipSpinner;
    this.relationshipNotice = relationshipNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view bind received, the same reference stored in defaultContent.
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several views are missing: with both
      // default1 and default2 absent, the message names IdIds.h2 because the first break happens
      // there.
      id = IdIds.h2;
      TextInputEditText default1 = ViewBindings.findChildViewById(rootView, id);
      if (default1 == null) {
        break missingId;
      }

      id = IdIds.i2;
      AppCompatTextView default1Label = ViewBindings.findChildViewById(rootView, id);
      if (default1Label == null) {
        break missingId;
      }

      id = IdIds.j2;
      // Each call infers its target type from the variable; a view of a different class under this
      // ID throws ClassCastException here, not the missing-view error.
      TextInputLayout default1radioHint = ViewBindings.findChildViewById(rootView, id);
      if (default1radioHint == null) {
        break missingId;
      }

      id = IdIds.P2;
      TextInputEditText default2 = ViewBindings.findChildViewById(rootView, id);
      if (default2 == null) {
        break missingId;
      }

      id = IdIds.Q2;
      TextInputLayout default2Hint = ViewBindings.findChildViewById(rootView, id);
      if (default2Hint == null) {
        break missingId;
      }

      id = IdIds.S2;
      AppCompatTextView default2Label = ViewBindings.findChildViewById(rootView, id);
      if (default2Label == null) {
        break missingId;
      }

      id = IdIds.T2;
      AppCompatSpinner default2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (default2Spinner == null) {
        break missingId;
      }

      id = IdIds.D3;
      TextInputEditText default3 = ViewBindings.findChildViewById(rootView, id);
      if (default3 == null) {
        break missingId;
      }

      id = IdIds.E3;
      TextInputLayout default3Hint = ViewBindings.findChildViewById(rootView, id);
      if (default3Hint == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root itself is cast; if the form root is not a
      // LinearLayout, ClassCastException is thrown here once the first nine lookups have passed.
      LinearLayout defaultContent = (LinearLayout) rootView;

      id = IdIds.d4;
      AppCompatTextView defaultReource = ViewBindings.findChildViewById(rootView, id);
      if (defaultReource == null) {
        break missingId;
      }

      id = IdIds.v5;
      AppCompatSpinner defaultRes = ViewBindings.findChildViewById(rootView, id);
      if (defaultRes == null) {
        break missingId;
      }

      id = IdIds.l6;
      TextInputEditText resSearch = ViewBindings.findChildViewById(rootView, id);
      if (resSearch == null) {
        break missingId;
      }

      id = IdIds.m6;
      AppCompatTextView resSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (resSearchTxt == null) {
        break missingId;
      }

      id = IdIds.n6;
      TextInputLayout resSearchfEdit = ViewBindings.findChildViewById(rootView, id);
      if (resSearchfEdit == null) {
        break missingId;
      }

      // The last eight lookups, from firstName to relationshipNotice, follow the same find, check
      // and break pattern as the ones above.
      id = R.id.input_form_first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.input_form_last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.input_form_ssn;
      TextInputEditText ssn = ViewBindings.findChildViewById(rootView, id);
      if (ssn == null) {
        break missingId;
      }

      id = R.id.input_form_date_of_birth;
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.input_form_date_of_birth_layout;
      TextInputLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.input_form_gender_spinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.input_form_relationship_spinner;
      AppCompatSpinner relationshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationshipSpinner == null) {
        break missingId;
      }

      id = R.id.input_form_relationship_notice;
      AppCompatTextView relationshipNotice = ViewBindings.findChildViewById(rootView, id);
      if (relationshipNotice == null) {
        break missingId;
      }

      // The root is cast again for rootView; since the cast for defaultContent already succeeded,
      // this one cannot fail, and both fields end up holding the same object.
      return new InputFormBinding((LinearLayout) rootView, default1, default1Label,
          default1radioHint, default2, default2Hint, default2Label, default2Spinner, default3,
          default3Hint, defaultContent, defaultReource, defaultRes, resSearch, resSearchTxt,
          resSearchfEdit, firstName, lastName, ssn, dateOfBirth, dateOfBirthLayout, genderSpinner, relationshipSpinner, relationshipNotice);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null; example:
    // if defaultRes is the first view not found, the message names IdIds.v5.
    String missingId = rootView.getResources().getResourceName(id);
    // When SettingsPanelBinding.bind is the caller, this exception passes through it uncaught, so
    // the message names a view inside this form rather than the form itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
