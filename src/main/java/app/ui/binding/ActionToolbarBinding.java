/*
 * Holds typed references to a header row's root and to each child view inside it. bind is the only
 * way to build one. It looks up every child by id under the given view. If all are found, the
 * private constructor stores them. Otherwise the first missing id is turned into its resource name
 * and thrown. The fields are final and never change once set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a header row included in a screen layout. There is no inflate here; bind() expects the
 * included view, whose children carry every id below.
 */
public final class ActionToolbarBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed LinearLayoutCompat because bind casts
   * the passed view to that type.
   */
  private final LinearLayoutCompat rootView;

  /**
   * None of these public fields is ever null: bind builds a binding only when every child lookup
   * succeeds.
   */
  public final AppCompatImageButton backButton;

  public final AppCompatImageButton leftButton;

  public final AppCompatTextView title;

  public final AppCompatTextView titleText;

  public final AppCompatTextView headerTitle;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView claimNumberText;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelThree;

  /**
   * The only image view here; the rest are image buttons or text views. findChildViewById's result
   * is cast to the declared type, so a child of another class under this id would throw
   * ClassCastException.
   */
  public final AppCompatImageView infoIcon;

  public final AppCompatImageButton primaryButton;

  public final AppCompatImageButton rightButton;

  public final AppCompatImageButton secondaryAction;

  public final AppCompatImageButton infoButton;

  public final AppCompatImageButton refreshButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageButton cancelButton;

  public final AppCompatImageButton clearButton;

  public final AppCompatImageButton discardButton;

  /**
   * Private, so only bind creates instances, and bind calls this only after all lookups have
   * succeeded.
   */
  private ActionToolbarBinding(LinearLayoutCompat rootView, AppCompatImageButton backButton,
      AppCompatImageButton leftButton, AppCompatTextView title, AppCompatTextView titleText,
      AppCompatTextView headerTitle, AppCompatTextView subtitle, AppCompatTextView claimNumberText,
      AppCompatTextView labelOne, AppCompatTextView labelThree, AppCompatImageView infoIcon,
      AppCompatImageButton primaryButton, AppCompatImageButton rightButton,
      AppCompatImageButton secondaryAction, AppCompatImageButton infoButton,
      AppCompatImageButton refreshButton, AppCompatImageButton closeButton,
      AppCompatImageButton cancelButton, AppCompatImageButton clearButton,
      AppCompatImageButton discardButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftButton = leftButton;
    this.title = title;
    this.titleText = titleText;
    this.headerTitle = headerTitle;
    this.subtitle = subtitle;
    this.claimNumberText = claimNumberText;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.infoIcon = infoIcon;
    this.primaryButton = primaryButton;
    this.rightButton = rightButton;
    this.secondaryAction = secondaryAction;
    this.infoButton = infoButton;
    this.refreshButton = refreshButton;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.discardButton = discardButton;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in field order and stops at the first one that is absent. Nothing is
   * inflated or attached here.
   */
  public static ActionToolbarBinding bind(View rootView) {
    // Declared outside the labelled block so the throw below can name whichever id failed.
    int id;
    // Any break skips the constructor call and falls through to the throw. Only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.action_toolbar_back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Example: if the back button is found but this lookup returns null, id still holds
      // R.id.action_toolbar_left_button when the break runs, and that is the name in the exception
      // message.
      id = R.id.action_toolbar_left_button;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.action_toolbar_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_toolbar_header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.action_toolbar_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.action_toolbar_claim_number_text;
      AppCompatTextView claimNumberText = ViewBindings.findChildViewById(rootView, id);
      if (claimNumberText == null) {
        break missingId;
      }

      id = R.id.action_toolbar_label_one;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.action_toolbar_label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Looked up as an image view; the generic call returns whatever type this variable declares.
      id = R.id.action_toolbar_info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.action_toolbar_primary_button;
      AppCompatImageButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_right_button;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_secondary_action;
      AppCompatImageButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.action_toolbar_info_button;
      AppCompatImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_refresh_button;
      AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_cancel_button;
      AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.action_toolbar_clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The last lookup. Getting past it means every id was found under rootView.
      id = R.id.action_toolbar_discard_button;
      AppCompatImageButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayoutCompat. That can only
      // happen after all children were found.
      return new ActionToolbarBinding((LinearLayoutCompat) rootView, backButton, leftButton, title,
          titleText, headerTitle, subtitle, claimNumberText, labelOne, labelThree, infoIcon,
          primaryButton, rightButton, secondaryAction, infoButton, refreshButton, closeButton,
          cancelButton, clearButton, discardButton);
    }
    // Converts the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: a missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
