/*
 * Gives typed access to a list screen with a RelativeLayout root: a toolbar, three buttons, a
 * RecyclerView, a button bar, a label and snakbarLayout. inflate inflates the layout and passes
 * the root to bind. bind looks up each child by id and stops at the first absent one, throwing a
 * NullPointerException that names it. The toolbar is not stored as a raw view: bind wraps it in a
 * HeaderBinding, so callers reach the toolbar's inner views through that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * Holds a nested binding built from the toolbar child, not the view itself; its root is the view
   * found under the toolbar id.
   */
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final CoordinatorLayout snakbarLayout;

  private ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull AppCompatButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull HeaderBinding toolbar,
      @NonNull LinearLayoutCompat buttonBar, @NonNull AppCompatTextView label,
      @NonNull CoordinatorLayout snakbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.toolbar = toolbar;
    this.buttonBar = buttonBar;
    this.label = label;
    this.snakbarLayout = snakbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the RelativeLayout root; addView below
    // attaches it only when attachToParent is true and the parent is non-null.
    View root = inflater.inflate(ColorIds.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The toolbar is checked first, so a layout missing both the toolbar and later children
    // reports the toolbar id.
    missingId: {
      id = IdIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's own view is passed to HeaderBinding.bind, and its inner views are
      // resolved there; any failure raised there propagates out of this bind before the remaining
      // ids are checked.
      HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

      id = IdIds.list_primary_button;
      // primaryButton is looked up as an AppCompatButton while the other two buttons are
      // MaterialButton; the type must match the view in the layout or the assignment fails with
      // ClassCastException.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = IdIds.list_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.list_tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = IdIds.list_recycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdIds.list_button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = IdIds.list_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_panel_snakbar_layout;
      CoordinatorLayout snakbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snakbarLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new ListPanelBinding((RelativeLayout) rootView, list, primaryButton, secondaryButton,
          tertiaryButton, binding_toolbar, buttonBar, label, snakbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
