/*
 * Binds a Toolbar-rooted layout with two material buttons, a filter bar, two text views and a back
 * image button. bind runs six lookups and casts the root into toolbar after the fourth. It reports
 * the first missing child by its resource name. HeaderBinding and ToolbarWithFilterBinding bind
 * IdIds.toolbarPrimaryButton, IdIds.toolbarFilterBar and IdIds.titleText in the same way, but each
 * uses a different id for its secondary button.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;
import androidx.appcompat.widget.AppCompatImageButton;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field.
   */
  private final Toolbar root;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final LinearLayoutCompat filterBar;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView headerText;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, so no public
   * field of a returned binding is null.
   */
  private ToolbarBinding(Toolbar rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, LinearLayoutCompat filterBar, AppCompatTextView titleText,
      Toolbar toolbar,
      AppCompatImageButton backButton, AppCompatTextView headerText) {
    this.root = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.filterBar = filterBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.toolbarPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // IdIds.toolbarSecondaryButton fills secondaryButton here. For a field of the same name,
      // HeaderBinding uses IdIds.headerSecondaryButton and ToolbarWithFilterBinding uses
      // IdIds.toolbarActionButton.
      id = IdIds.toolbarSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.toolbarFilterBar;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = IdIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a Toolbar throws ClassCastException here, after the first four children
      // were found.
      Toolbar toolbar = (Toolbar) rootView;

      // From here the ids come from R.id; the throw below treats them like the IdIds ids.
      id = R.id.toolbar_back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // primaryButton and secondaryButton share a type, as do titleText and headerText, so
      // swapping either pair in this call would compile but bind the wrong views.
      return new ToolbarBinding((Toolbar) rootView, primaryButton, secondaryButton, filterBar,
          titleText, toolbar, backButton, headerText);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
