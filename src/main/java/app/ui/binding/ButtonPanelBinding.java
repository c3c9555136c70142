/*
 * Gives typed access to the views of the button panel layout: a title, a button bar, and the ok,
 * cancel, neutral and close buttons. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only if every
 * lookup succeeds. The root is stored as both rootView and content, so the two fields refer to the
 * same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives the root twice, as rootView and as root; bind passes the same ConstraintLayout for
   * both, and root is stored as content.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonBar, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton neutralButton, @NonNull MaterialButton okButton,
      @NonNull ConstraintLayout root, @NonNull MaterialButton closeButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.cancelButton = cancelButton;
    this.content = root;
    this.neutralButton = neutralButton;
    this.okButton = okButton;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the new view is not added to any container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than the
    // parent; when attachment is asked for, the next step does it.
    View root = inflater.inflate(ColorIds.button_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent is dereferenced here, so a caller asking for
      // attachment must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The return is reached only when all five child lookups succeed. Lookup order decides which
    // id is reported: with both the title and the close button absent, the message names the
    // title.
    missingId: {
      id = IdIds.panel_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdIds.panel_button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = IdIds.panel_ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = IdIds.panel_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdIds.panel_neutral_button;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reporting a missing id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = IdIds.panel_close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ButtonPanelBinding((ConstraintLayout) rootView, buttonBar, cancelButton,
          neutralButton, okButton, root, closeButton, title);
    }
    // Converts the numeric id into its resource name so that the exception message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
