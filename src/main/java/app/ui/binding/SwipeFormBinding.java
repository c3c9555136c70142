/*
 * Binds the swipe_form layout, whose root is a SwipeRefreshLayout, to typed references. The
 * references cover buttons, an included header, a constraint layout with a Flow helper, a form
 * container, a progress indicator, input fields, a result list and a caption. inflate builds the
 * tree and passes the root to bind. bind looks up every child by id in a fixed sequence and stops
 * at the first one absent. Only the header is wrapped in a nested binding. The refreshLayout field
 * is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatEditText;

public final class SwipeFormBinding implements ViewBinding {
  /**
   * The root type is SwipeRefreshLayout here, unlike the LinearLayoutCompat roots of the sibling
   * bindings, so getRoot returns that type.
   */
  @NonNull private final SwipeRefreshLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final ActionToolbarBinding header;

  @NonNull public final ConstraintLayout layout;

  @NonNull public final Flow flow;

  @NonNull public final LinearLayoutCompat formContainer;

  /**
   * This field is filled from R.id.form_progress, not from an id named after the field.
   */
  @NonNull public final LinearProgressIndicator progressIndicator;

  @NonNull public final TextInputEditText input;

  @NonNull public final TextInputLayout inputLayout;

  /**
   * This is the same object as rootView. It is set by cast in bind, not found by id.
   */
  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final MaterialButton actionButton;

  /**
   * This field is filled from R.id.result_list.
   */
  @NonNull public final RecyclerView list;

  @NonNull public final AppCompatTextView caption;
  @NonNull public final AppCompatEditText searchView;

  private SwipeFormBinding(@NonNull SwipeRefreshLayout rootView, @NonNull MaterialButton button,
      @NonNull ActionToolbarBinding header, @NonNull ConstraintLayout layout,
      @NonNull Flow flow, @NonNull LinearLayoutCompat formContainer,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView list,
      @NonNull AppCompatTextView caption,
      @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.layout = layout;
    this.flow = flow;
    this.formContainer = formContainer;
    this.progressIndicator = progressIndicator;
    this.input = input;
    this.inputLayout = inputLayout;
    this.refreshLayout = refreshLayout;
    this.actionButton = actionButton;
    this.list = list;
    this.caption = caption;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the swipe_form root. bind's cast to
    // SwipeRefreshLayout depends on getting that root rather than parent.
    View root = inflater.inflate(R.layout.swipe_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is the only child turned into a nested binding. It is built as soon as its view
      // is found, before the remaining lookups run.
      ActionToolbarBinding binding_header = ActionToolbarBinding.bind(header);

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper, but it is still a View with an id, so it goes through
      // the same lookup and null check as the other children.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayoutCompat formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_progress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The refresh layout is the root, not a descendant, so it is cast rather than searched for.
      // The lookup sequence then continues with action_button.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The list field comes from R.id.result_list, so a missing result_list aborts binding here
      // under that name.
      id = R.id.result_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The caption field is bound to R.id.caption_text.
      id = R.id.caption_text;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The search field is the last required child. Binding fails with this id if the layout has
      // no view for it, even when every earlier child was found.
      id = R.id.swipe_form_search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It yields the same object already stored as
      // refreshLayout, so both fields refer to one view.
      return new SwipeFormBinding((SwipeRefreshLayout) rootView, button, binding_header, layout,
          flow, formContainer, progressIndicator, input, inputLayout, refreshLayout, actionButton,
          list, caption, searchView);
    }
    // With fourteen fields and twelve id lookups, the message is how a failure is traced. A
    // missing input_layout, for example, reports the resource name of R.id.input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
