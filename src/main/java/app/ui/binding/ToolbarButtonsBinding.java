/*
 * Binds an existing view tree whose root is a Toolbar to typed references for its buttons, title,
 * back button, account type text, status badge and background view. Unlike the other bindings here
 * it offers no inflate method. Callers must already hold the root view and pass it to bind. bind
 * resolves each child by id in a fixed order and throws at the first one absent. The toolbar field
 * is the root itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

public final class ToolbarButtonsBinding implements ViewBinding {
  /**
   * The root is a Toolbar, so getRoot returns that type and bind casts to it.
   */
  @NonNull private final Toolbar rootView;

  /**
   * This field is bound to R.id.primary_button.
   */
  @NonNull public final MaterialButton button;

  @NonNull public final MaterialButton secondaryButton;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final MaterialButton tertiaryButton;

  /**
   * The title field is filled from R.id.caption.
   */
  @NonNull public final AppCompatTextView title;

  /**
   * This field holds the same object as rootView. It is assigned by cast in bind, with no id
   * lookup.
   */
  @NonNull public final Toolbar toolbar;
  @NonNull public final AppCompatImageButton backButton;
  @NonNull public final AppCompatTextView accountTypeView;
  @NonNull public final AppCompatImageView statusBadge;
  @NonNull public final View backgroundView;

  private ToolbarButtonsBinding(@NonNull Toolbar rootView, @NonNull MaterialButton button,
      @NonNull MaterialButton secondaryButton, @NonNull LinearLayoutCompat container,
      @NonNull MaterialButton tertiaryButton, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView accountTypeView,
      @NonNull AppCompatImageView statusBadge, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.tertiaryButton = tertiaryButton;
    this.title = title;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.accountTypeView = accountTypeView;
    this.statusBadge = statusBadge;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * The caller must supply a view whose root is a Toolbar that contains every required id. A wrong
   * root type fails with ClassCastException, and a missing child fails with NullPointerException.
   */
  @NonNull
  public static ToolbarButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.primary_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar reference comes from the root by cast, between the title lookup and the
      // back-button lookup. It needs no null check because rootView is already non-null.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_buttons_back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_buttons_account_type_view;
      AppCompatTextView accountTypeView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeView == null) {
        break missingId;
      }

      id = R.id.toolbar_buttons_status_badge;
      AppCompatImageView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.toolbar_buttons_background_view;
      // The background child is typed as a plain View, so any widget carrying this id satisfies
      // the lookup.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // rootView is cast to Toolbar a second time for the root field, so rootView and toolbar end
      // up as the same object.
      return new ToolbarButtonsBinding((Toolbar) rootView, button, secondaryButton, container,
          tertiaryButton, title, toolbar, backButton, accountTypeView, statusBadge, backgroundView);
    }
    // The message names the id tried last. If everything up to the status badge resolves but the
    // background view does not, it reports R.id.toolbar_buttons_background_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
