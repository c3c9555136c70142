/*
 * Inflates or binds a layout rooted in a RelativeLayout, exposing a title, a subtitle, an action
 * button, a content layout and a scroll view, plus two included sub-layouts. inflate builds the
 * view tree and passes its root to bind. bind checks each required child in order and throws on
 * the first one missing, naming it by resource id. The header and footer are stored as bindings of
 * their own, made by passing the found view to that class's bind. Only the raw child views come
 * directly from the lookups.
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

public final class DetailScrollBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView titleText;

  /**
   * Holds the binding built from the view with the footer id, not that view itself.
   */
  public final FormInputBinding footerBinding;

  /**
   * Holds the binding built from the view with the header id.
   */
  public final ActionToolbarBinding headerBinding;

  public final MaterialButton actionButton;

  public final LinearLayoutCompat contentLayout;

  public final AppCompatTextView subtitleText;

  public final NestedScrollView scrollView;

  private DetailScrollBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull FormInputBinding footerBinding, @NonNull ActionToolbarBinding headerBinding,
      @NonNull MaterialButton actionButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the call returns
    // the layout's own root, which is what bind needs. Attaching is done afterwards by addView. If
    // attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(ColorIds.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup's id, skipping the constructor
    // call.
    missingId: {
      id = IdIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer is bound as soon as it is found, before the header lookup, so whatever
      // FormInputBinding.bind does with its view happens before any later id is checked.
      FormInputBinding binding_footerBinding = FormInputBinding.bind(footerBinding);

      id = IdIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Same pattern as the footer: the found header view is handed to ActionToolbarBinding.bind
      // and only the result is kept.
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

      id = IdIds.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // RelativeLayout shows up as ClassCastException at this point.
      return new DetailScrollBinding((RelativeLayout) rootView, titleText, binding_footerBinding,
          binding_headerBinding, actionButton, contentLayout, subtitleText, scrollView);
    }
    // Example: if every view up to content_layout is found but subtitle_text is not, the message
    // names subtitle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
