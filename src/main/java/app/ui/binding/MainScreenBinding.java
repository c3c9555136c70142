/*
 * Binds R.layout.main_screen, whose root must be a RelativeLayout, to typed fields for a toolbar
 * include, three buttons, two images, a RecyclerView, an EditText, three LinearLayoutCompat
 * groups, a LinearLayout and three text views. inflate builds the view tree and hands its root to
 * bind. bind resolves fifteen ids in a fixed sequence, wraps the toolbar include in an
 * ActionToolbarBinding, and only then casts the root and calls the constructor. Lookups stop at
 * the first gap, so the exception reports the earliest missing id of the sequence, or an inner id
 * if ActionToolbarBinding throws first.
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

import com.google.android.material.button.MaterialButton;

import app.R;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This wraps the view with id toolbar.
   */
  @NonNull
  public final ActionToolbarBinding header;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * This is found by id bottom_bar.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LinearLayoutCompat panel;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The parameter order differs from the field declaration order. Neighbouring parameters share
   * types (three MaterialButtons, three LinearLayoutCompats, three AppCompatTextViews), so a
   * swapped argument still compiles and binds the wrong view.
   */
  private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull ActionToolbarBinding header,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton saveButton, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat actionBar,
      @NonNull LinearLayout footer, @NonNull EditText input, @NonNull ImageView closeIcon,
      @NonNull LinearLayoutCompat panel, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.header = header;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.icon = icon;
    this.list = list;
    this.container = container;
    this.actionBar = actionBar;
    this.footer = footer;
    this.input = input;
    this.closeIcon = closeIcon;
    this.panel = panel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done below, so bind receives the
    // RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if toolbar, confirm_button and cancel_button are present but save_button is
      // absent, the break comes at the fourth check with id equal to R.id.save_button, and no
      // later id is looked up.
      id = R.id.toolbar;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ActionToolbarBinding.bind searches only inside the included toolbar and may throw for one
      // of its own ids.
      ActionToolbarBinding binding_header = ActionToolbarBinding.bind(header);

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The RecyclerView is looked up by the id item_list.
      id = R.id.item_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.action_bar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayoutCompat panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast happens here, after all fifteen lookups.
      return new MainScreenBinding((RelativeLayout) rootView, binding_header, confirmButton,
          cancelButton, saveButton, icon, list, container, actionBar, footer, input, closeIcon,
          panel, titleText, subtitleText, statusText);
    }
    // The id left by the break becomes a readable resource name for the message; bind never
    // returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
