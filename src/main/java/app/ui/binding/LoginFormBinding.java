/*
 * Gives typed access to a login form with a RelativeLayout root: email, password and phone fields
 * with their layouts, a progress indicator, a scroll view, a submit button, a title and a button
 * bar. inflate inflates the layout and passes its root to bind. bind resolves each child by id in
 * a fixed order and throws a NullPointerException naming the first absent one. Two children are
 * wrapped in nested bindings rather than kept as raw views: the toolbar in a HeaderBinding and the
 * footer in a SingleButtonBinding. Each nested binding resolves its own inner views when it is
 * created.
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

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  /**
   * Each input is paired with the TextInputLayout stored beside it; bind looks the two up under
   * separate ids, so the binding holds both the edit field and its container.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Nested binding over the view found under the toolbar id, created during bind.
   */
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Nested binding over the view found under the login footer id. This is a SingleButtonBinding,
   * unlike the footer of the search dialog, which is a plain LinearLayoutCompat.
   */
  @NonNull
  public final SingleButtonBinding footer;

  private LoginFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonBar, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull LinearProgressIndicator progress,
      @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton submitButton, @NonNull HeaderBinding toolbar,
      @NonNull AppCompatTextView titleText, @NonNull SingleButtonBinding footer) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the RelativeLayout root is returned; addView attaches it only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(ColorIds.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen children are checked in this order: email input and layout, toolbar, title, submit
    // button, button bar, progress, password layout and input, scroll view, phone input and
    // layout, footer. With several absent, the earliest one here is reported.
    missingId: {
      id = IdIds.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = IdIds.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = IdIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped at once, so any failure from HeaderBinding.bind surfaces before the
      // title and the later ids are checked.
      HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

      id = IdIds.login_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdIds.login_button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = IdIds.login_progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The password layout is looked up before its input, the reverse of the email pair; only the
      // reported id changes when both are absent.
      id = IdIds.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = IdIds.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = IdIds.login_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdIds.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = IdIds.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = IdIds.login_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is checked last, so its nested binding is built only after every other child of
      // the form has been found.
      SingleButtonBinding binding_footer = SingleButtonBinding.bind(footer);

      // Arguments follow the constructor's parameter order, not the lookup order; the two nested
      // bindings go in the toolbar and footer positions.
      return new LoginFormBinding((RelativeLayout) rootView, buttonBar, emailInput, emailLayout,
          passwordInput, passwordLayout, phoneInput, phoneLayout, progress, scrollView,
          submitButton, binding_toolbar, titleText, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
