/*
 * Gives typed access to a search dialog with a RelativeLayout root: a toolbar, three buttons, a
 * search input with a clear icon, a result list, an empty state, title, subtitle and count texts,
 * a button bar and a footer. inflate inflates the layout and passes its root to bind. bind
 * resolves fourteen children by id in a fixed order and builds the binding only when all are
 * present. The toolbar is wrapped in a HeaderBinding; every other child is stored as the view
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class SearchDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  /**
   * Stored alongside list; the binding only holds both views, and which one is shown is left to
   * the caller.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Nested binding over the view under the shared toolbar id, the same id that the list panel and
   * login form use.
   */
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A plain LinearLayoutCompat, not a nested binding, so its children are not resolved here.
   */
  @NonNull
  public final LinearLayoutCompat footer;

  /**
   * Parameter order differs from lookup order in bind; positions must match when a view is added.
   */
  private SearchDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonBar, @NonNull LinearLayout emptyState,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton neutralButton,
      @NonNull MaterialButton positiveButton,
      @NonNull HeaderBinding toolbar, @NonNull AppCompatTextView countText,
      @NonNull ImageView clearIcon, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat footer) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.emptyState = emptyState;
    this.input = input;
    this.icon = icon;
    this.list = list;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.toolbar = toolbar;
    this.countText = countText;
    this.clearIcon = clearIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the RelativeLayout root is returned; addView attaches it only
    // when attachToParent is true and the parent is non-null.
    View root = inflater.inflate(ColorIds.search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks: toolbar, positive, negative, neutral, icon, button bar, list, footer, empty
    // state, input, clear icon, title, subtitle, count. If the title and count texts are both
    // absent, the title is reported.
    missingId: {
      id = IdIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before any button is checked, so a failure inside
      // HeaderBinding.bind is raised ahead of any missing-id error for the remaining children.
      HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

      id = IdIds.search_positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = IdIds.search_negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = IdIds.search_neutral_button;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = IdIds.search_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdIds.search_button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = IdIds.search_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdIds.search_footer;
      LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = IdIds.search_empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = IdIds.search_input;
      // Declared as a plain EditText, so any EditText subclass in the layout is accepted here.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = IdIds.search_clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = IdIds.search_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.search_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdIds.search_count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException instead of a missing-view error.
      return new SearchDialogBinding((RelativeLayout) rootView, buttonBar, emptyState, input, icon,
          list, negativeButton, neutralButton, positiveButton, binding_toolbar, countText,
          clearIcon, subtitleText, titleText, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
