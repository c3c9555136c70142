/*
 * Binds a settings screen whose root is a RelativeLayout, resolving its buttons, text views, list
 * container and scroll view. Two included sections are wrapped with TextFormBinding and two with
 * HeaderBinding. inflate builds the layout and calls bind; bind may also be used on an existing
 * tree. Each included section is bound as soon as its view is found, so a view missing inside a
 * form is reported before any top-level view that comes later in the order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class SettingsMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView default_;

  @NonNull
  public final MaterialButton defaultBtn1;

  /**
   * A nested binding, not a view; its own getRoot gives the included form's root.
   */
  @NonNull
  public final TextFormBinding defaultForm;

  @NonNull
  public final HeaderBinding defaultHeader;

  @NonNull
  public final LinearLayoutCompat defaultList;

  @NonNull
  public final AppCompatTextView defaultSearchBar;

  @NonNull
  public final MaterialButton defaultSearchBtn;

  @NonNull
  public final NestedScrollView defaultView;

  /**
   * Bound the same way as defaultHeader, but from a separately found view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextFormBinding formSection;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  private SettingsMenuBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView default_,
      @NonNull MaterialButton defaultBtn1, @NonNull TextFormBinding defaultForm,
      @NonNull HeaderBinding defaultHeader, @NonNull LinearLayoutCompat defaultList,
      @NonNull AppCompatTextView defaultSearchBar, @NonNull MaterialButton defaultSearchBtn,
      @NonNull NestedScrollView defaultView,
      @NonNull HeaderBinding header, @NonNull TextFormBinding formSection,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.default_ = default_;
    this.defaultBtn1 = defaultBtn1;
    this.defaultForm = defaultForm;
    this.defaultHeader = defaultHeader;
    this.defaultList = defaultList;
    this.defaultSearchBar = defaultSearchBar;
    this.defaultSearchBtn = defaultSearchBtn;
    this.defaultView = defaultView;
    this.header = header;
    this.formSection = formSection;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the root receives matching layout params, while attaching is
    // done only by the explicit addView when attachToParent is true.
    View root = inflater.inflate(ColorIds.L, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdIds.v;
      AppCompatTextView default_ = ViewBindings.findChildViewById(rootView, id);
      if (default_ == null) {
        break missingId;
      }

      id = IdIds.w;
      MaterialButton defaultBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn1 == null) {
        break missingId;
      }

      id = IdIds.D;
      // Found as a plain View because TextFormBinding.bind does its own cast and child lookups on
      // it.
      View defaultForm = ViewBindings.findChildViewById(rootView, id);
      if (defaultForm == null) {
        break missingId;
      }
      // TextFormBinding.bind throws its own NullPointerException if any of its required views is
      // missing; that exception leaves this method directly and names an ID inside the form rather
      // than IdIds.D.
      TextFormBinding defaultForm_binding = TextFormBinding.bind(defaultForm);

      id = IdIds.P;
      View defaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeader == null) {
        break missingId;
      }
      // HeaderBinding.bind is handed the found view; any further checks on it happen inside that
      // method.
      HeaderBinding defaultHeader_binding = HeaderBinding.bind(defaultHeader);

      id = IdIds.Q0;
      LinearLayoutCompat defaultList = ViewBindings.findChildViewById(rootView, id);
      if (defaultList == null) {
        break missingId;
      }

      id = IdIds.U3;
      AppCompatTextView defaultSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (defaultSearchBar == null) {
        break missingId;
      }

      id = IdIds.x5;
      MaterialButton defaultSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultSearchBtn == null) {
        break missingId;
      }

      id = IdIds.J5;
      NestedScrollView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.settings_menu_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.settings_menu_form_section;
      View formSectionView = ViewBindings.findChildViewById(rootView, id);
      if (formSectionView == null) {
        break missingId;
      }
      // formSection gets its own TextFormBinding, separate from defaultForm_binding and bound from
      // a different found view.
      TextFormBinding formSection = TextFormBinding.bind(formSectionView);

      id = R.id.settings_menu_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.settings_menu_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup and nested bind has
      // succeeded; a root of another class fails with ClassCastException at this point.
      return new SettingsMenuBinding((RelativeLayout) rootView, default_, defaultBtn1,
          defaultForm_binding, defaultHeader_binding, defaultList, defaultSearchBar,
          defaultSearchBtn, defaultView, header, formSection, firstButton, secondButton);
    }
    // If both buttons at the end are missing, only firstButton's ID appears in the message,
    // because the break at the first null skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
