/*
 * Binds a settings panel whose root is a RelativeLayout, with InputFormBinding for its two form
 * sections, two HeaderBinding sections, and save and cancel buttons. inflate creates the tree and
 * hands its root to bind, which checks each required view in a fixed order. Included forms and
 * headers are bound as soon as their views are found, so their own failures surface before later
 * top-level lookups run. A binding is returned only when every view, nested ones included, was
 * found.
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

public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView default_;

  /**
   * Holds the nested form binding, whose fields reach into the included form's views.
   */
  @NonNull
  public final InputFormBinding defaultForm;

  @NonNull
  public final HeaderBinding defaultHeader;

  @NonNull
  public final LinearLayoutCompat defaultList;

  @NonNull
  public final MaterialButton defaultListBtn;

  @NonNull
  public final AppCompatTextView defaultSearchBar;

  @NonNull
  public final MaterialButton defaultSearchBtn;

  @NonNull
  public final NestedScrollView defaultView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final InputFormBinding formSection;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Private, so bind is the only place that builds instances, after every lookup has passed.
   */
  private SettingsPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView default_, @NonNull InputFormBinding defaultForm,
      @NonNull HeaderBinding defaultHeader, @NonNull LinearLayoutCompat defaultList,
      @NonNull MaterialButton defaultListBtn, @NonNull AppCompatTextView defaultSearchBar,
      @NonNull MaterialButton defaultSearchBtn, @NonNull NestedScrollView defaultView,
      @NonNull HeaderBinding header, @NonNull InputFormBinding formSection,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.default_ = default_;
    this.defaultForm = defaultForm;
    this.defaultHeader = defaultHeader;
    this.defaultList = defaultList;
    this.defaultListBtn = defaultListBtn;
    this.defaultSearchBar = defaultSearchBar;
    this.defaultSearchBtn = defaultSearchBtn;
    this.defaultView = defaultView;
    this.header = header;
    this.formSection = formSection;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the choice in attachToParent
    // while still letting parent shape the root's layout params.
    View root = inflater.inflate(ColorIds.K, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdIds.u;
      // This bind needs different IDs from SettingsMenuBinding.bind (IdIds.u here, IdIds.v there),
      // so each class binds only a tree that contains its own set.
      AppCompatTextView default_ = ViewBindings.findChildViewById(rootView, id);
      if (default_ == null) {
        break missingId;
      }

      id = IdIds.D;
      // Kept as a plain View: InputFormBinding.bind casts it to LinearLayout and looks up its
      // children itself.
      View defaultForm = ViewBindings.findChildViewById(rootView, id);
      if (defaultForm == null) {
        break missingId;
      }
      // If the included form lacks a required view, InputFormBinding.bind throws with that inner
      // ID and this method never reaches the remaining lookups.
      InputFormBinding defaultForm_binding = InputFormBinding.bind(defaultForm);

      id = IdIds.P;
      View defaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeader == null) {
        break missingId;
      }
      HeaderBinding defaultHeader_binding = HeaderBinding.bind(defaultHeader);

      id = IdIds.Q0;
      LinearLayoutCompat defaultList = ViewBindings.findChildViewById(rootView, id);
      if (defaultList == null) {
        break missingId;
      }

      id = IdIds.W1;
      MaterialButton defaultListBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultListBtn == null) {
        break missingId;
      }

      id = IdIds.U3;
      AppCompatTextView defaultSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (defaultSearchBar == null) {
        break missingId;
      }

      id = IdIds.F5;
      MaterialButton defaultSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultSearchBtn == null) {
        break missingId;
      }

      id = IdIds.J5;
      NestedScrollView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.settings_panel_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // header and defaultHeader are separate HeaderBinding objects made from two different found
      // views.
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.settings_panel_form_section;
      View formSectionView = ViewBindings.findChildViewById(rootView, id);
      if (formSectionView == null) {
        break missingId;
      }
      InputFormBinding formSection = InputFormBinding.bind(formSectionView);

      id = R.id.settings_panel_save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_panel_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here; a root of another class fails with
      // ClassCastException only after all lookups and nested binds have run.
      return new SettingsPanelBinding((RelativeLayout) rootView, default_, defaultForm_binding,
          defaultHeader_binding, defaultList, defaultListBtn, defaultSearchBar, defaultSearchBtn,
          defaultView, header, formSection, saveButton, cancelButton);
    }
    // Example: with the save button present and the cancel button missing, id holds
    // R.id.settings_panel_cancel_button when the break lands here, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
