/*
 * Inflates or binds a form layout rooted in a RelativeLayout. It exposes an included header, two
 * buttons, a content layout, two text inputs with an input layout, two texts, a scroll view and a
 * frame. inflate passes the inflated root to bind. bind checks ten ids in order, from header
 * through the printed-name input, and throws at the first one missing, using its resource name.
 * Only the header is wrapped, by ActionToolbarBinding.bind; every other field is the found view
 * itself. All fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class ScrollFormBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The binding built from the view with the header id.
   */
  public final ActionToolbarBinding headerBinding;

  public final MaterialButton actionButton;

  public final LinearLayoutCompat contentLayout;

  public final MaterialButton secondaryButton;

  public final TextInputEditText inputText;

  /**
   * Bound from the input_title_text id, not title_text.
   */
  public final AppCompatTextView titleText;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView hintText;

  public final NestedScrollView scrollView;

  public final FrameLayout frame;

  public final TextInputEditText printedName;

  private ScrollFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionToolbarBinding headerBinding, @NonNull MaterialButton actionButton,
      @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialButton secondaryButton,
      @NonNull TextInputEditText inputText, @NonNull AppCompatTextView titleText,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView hintText,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout frame,
      TextInputEditText printedName) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.inputText = inputText;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.frame = frame;
    this.printedName = printedName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root for bind. Attaching, when asked
    // for, is a separate addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(ColorIds.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break exits with id holding the lookup that returned null, skipping the constructor call.
    missingId: {
      id = IdIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound right away, so its binding is built even if a later id is then found
      // missing.
      ActionToolbarBinding binding_headerBinding = ActionToolbarBinding.bind(headerBinding);

      id = IdIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdIds.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdIds.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = IdIds.input_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdIds.hint_text;
      // hintText and titleText are separate lookups, so the two texts must carry distinct ids in
      // the layout.
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // This id is read from R.id, while every other lookup here reads IdIds.
      id = R.id.scroll_form_printed_name;
      TextInputEditText printedName = ViewBindings.findChildViewById(rootView, id);
      if (printedName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups succeed, so a wrong root
      // type shows up as ClassCastException here.
      return new ScrollFormBinding((RelativeLayout) rootView, binding_headerBinding, actionButton,
          contentLayout, secondaryButton, inputText, titleText, inputLayout, hintText, scrollView,
          frame, printedName);
    }
    // Example: if header through frame are all found but the printed-name view is not, the
    // exception names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
