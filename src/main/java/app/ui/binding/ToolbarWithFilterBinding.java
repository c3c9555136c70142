/*
 * Binds a Toolbar-rooted layout with a primary button, a filter bar, a second material button, two
 * text views and two image buttons, one for back and one for support. bind runs seven lookups,
 * stores the root cast as toolbar after the fourth, and on the first null throws naming that id.
 * The constructor takes its arguments in the order of bind's lookups, which puts filterBar before
 * secondaryButton, unlike ToolbarBinding.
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

public final class ToolbarWithFilterBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field.
   */
  private final Toolbar root;

  public final MaterialButton primaryButton;

  public final LinearLayoutCompat filterBar;

  /**
   * Filled from IdIds.toolbarActionButton, not a secondary-button id.
   */
  public final MaterialButton secondaryButton;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView title;

  public final AppCompatImageButton supportButton;

  /**
   * Parameter order puts filterBar before secondaryButton. bind passes its values in this order,
   * so reordering here requires changing the call at the end of bind.
   */
  private ToolbarWithFilterBinding(Toolbar rootView, MaterialButton primaryButton,
      LinearLayoutCompat filterBar, MaterialButton secondaryButton, AppCompatTextView titleText,
      Toolbar toolbar,
      AppCompatImageButton backButton, AppCompatTextView title,
      AppCompatImageButton supportButton) {
    this.root = rootView;
    this.primaryButton = primaryButton;
    this.filterBar = filterBar;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.title = title;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarWithFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.toolbarPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = IdIds.toolbarFilterBar;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      // A layout must carry IdIds.toolbarActionButton as a MaterialButton. A view of another class
      // under this id throws ClassCastException at this assignment rather than breaking out.
      id = IdIds.toolbarActionButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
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

      id = R.id.toolbar_with_filter_back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_with_filter_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. With the support button absent, the error names this id even
      // though the six earlier views were found.
      id = R.id.toolbar_with_filter_support_button;
      AppCompatImageButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // backButton and supportButton share a type, as do titleText and title, so swapping either
      // pair would compile but bind the wrong views.
      return new ToolbarWithFilterBinding((Toolbar) rootView, primaryButton, filterBar,
          secondaryButton, titleText, toolbar, backButton, title, supportButton);
    }
    // getResourceName turns id into the full resource name used in the message, and throws
    // Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
