/*
 * Binds a view tree the caller already has to typed fields for one image button, two buttons and
 * two text views. The root must be a RelativeLayout. There is no inflate method here. bind looks
 * up each child by ID in a fixed order. It returns a binding only when all five are found;
 * otherwise it throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class ActionButtonsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton iconButton;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  private ActionButtonsBinding(RelativeLayout rootView, ImageButton iconButton,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A break leaves the labeled block with id still set to the lookup that just failed. For
   * example, if both buttons are found but the first text view is not, the exception names the
   * resource for IdIds.d7, and the subtitle is never searched for.
   */
  public static ActionButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.N0;
      ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = IdIds.O0;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = IdIds.P0;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.d7;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.j7;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException here rather than the missing-view exception.
      return new ActionButtonsBinding((RelativeLayout) rootView, iconButton, primaryButton,
          secondaryButton, titleText, subtitleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
