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

/**
 * Binding whose root is a Toolbar. It has only bind and no inflate, so the caller supplies an
 * already inflated view. toolbar and getRoot() are the same object.
 */
public final class ToolbarButtonsBinding implements ViewBinding {
  @NonNull private final Toolbar rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final MaterialButton secondaryButton;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final MaterialButton tertiaryButton;

  @NonNull public final AppCompatTextView title;

  @NonNull public final Toolbar toolbar;

  private ToolbarButtonsBinding(@NonNull Toolbar rootView, @NonNull MaterialButton button,
      @NonNull MaterialButton secondaryButton, @NonNull LinearLayoutCompat container,
      @NonNull MaterialButton tertiaryButton, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.tertiaryButton = tertiaryButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The button field comes from R.id.primary_button and container from R.id.button_container.
      // Field names do not match their ids here.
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

      // title is found by R.id.caption, not by an id named title.
      id = R.id.caption;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds. findChildViewById never returns the root,
      // so the root field cannot come from an id lookup.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarButtonsBinding((Toolbar) rootView, button, secondaryButton, container,
          tertiaryButton, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
