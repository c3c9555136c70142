/*
 * Binds a Toolbar-rooted header layout to typed references for two material buttons, a filter bar,
 * four title text views, an image view, a progress indicator and a row of image buttons. bind
 * walks twenty-two child lookups in a fixed order and stores the root cast as toolbar partway
 * through. On the first null it jumps to a single throw naming that id, and only after every
 * lookup succeeds does it run the constructor. ListScreenBinding and PdfPhotoBinding call bind on
 * an included header view, so a missing header child makes their bind fail as well.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class HeaderBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field; getRoot returns this reference.
   */
  private final Toolbar root;

  /**
   * Filled from IdIds.toolbarPrimaryButton.
   */
  public final MaterialButton primaryButton;

  /**
   * Filled from IdIds.headerSecondaryButton, unlike the toolbar-prefixed ids of its neighbours.
   */
  public final MaterialButton secondaryButton;

  public final LinearLayoutCompat filterBar;

  public final AppCompatTextView titleText;

  /**
   * Same view as root, exposed as a public field.
   */
  public final Toolbar toolbar;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton btnLeft;

  /**
   * Unlike the image buttons around it, this is a plain image view, so a view of another class
   * under its id throws ClassCastException at assignment in bind.
   */
  public final AppCompatImageView btnLeftIcon;

  public final AppCompatTextView title;

  public final AppCompatTextView titleView;

  public final AppCompatTextView headerTitle;

  public final LinearProgressIndicator progress;

  public final AppCompatImageButton actionButton;

  public final AppCompatImageButton selectButton;

  public final AppCompatImageButton submitButton;

  public final AppCompatImageButton helpButton;

  public final AppCompatImageButton infoButton;

  public final AppCompatImageButton refreshButton;

  public final AppCompatImageButton menuButton;

  public final AppCompatImageButton shareButton;

  public final AppCompatImageButton downloadButton;

  public final AppCompatImageButton clearButton;

  public final AppCompatImageButton closeButton;

  /**
   * Only bind calls this private constructor, and it does so after every lookup has returned a
   * view. That keeps all public fields of a binding non-null.
   */
  private HeaderBinding(Toolbar rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, LinearLayoutCompat filterBar, AppCompatTextView titleText,
      Toolbar toolbar,
      AppCompatImageButton backButton, AppCompatImageButton btnLeft,
      AppCompatImageView btnLeftIcon, AppCompatTextView title, AppCompatTextView titleView,
      AppCompatTextView headerTitle, LinearProgressIndicator progress,
      AppCompatImageButton actionButton, AppCompatImageButton selectButton,
      AppCompatImageButton submitButton, AppCompatImageButton helpButton,
      AppCompatImageButton infoButton, AppCompatImageButton refreshButton,
      AppCompatImageButton menuButton, AppCompatImageButton shareButton,
      AppCompatImageButton downloadButton, AppCompatImageButton clearButton,
      AppCompatImageButton closeButton) {
    this.root = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.filterBar = filterBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.btnLeft = btnLeft;
    this.btnLeftIcon = btnLeftIcon;
    this.title = title;
    this.titleView = titleView;
    this.headerTitle = headerTitle;
    this.progress = progress;
    this.actionButton = actionButton;
    this.selectButton = selectButton;
    this.submitButton = submitButton;
    this.helpButton = helpButton;
    this.infoButton = infoButton;
    this.refreshButton = refreshButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.downloadButton = downloadButton;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  /**
   * Lookups run top to bottom and stop at the first miss. For example, if both the back and close
   * buttons are absent, the error names only the back button's id. Each lookup walks the child
   * subtrees again, so the work grows with the number of ids times the size of the header.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.toolbarPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // A layout must carry IdIds.headerSecondaryButton and IdIds.toolbarPrimaryButton at once for
      // bind to get past this point.
      id = IdIds.headerSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdIds.toolbarFilterBar;
      LinearLayoutCompat filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = IdIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the root is not a Toolbar, this cast throws ClassCastException after the first four
      // children were found and before any R.id lookup runs.
      Toolbar toolbar = (Toolbar) rootView;

      // From here on, ids come from R.id rather than IdIds. The exception path treats both alike
      // and names whichever id was assigned last.
      id = R.id.header_back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_btn_left;
      AppCompatImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      // findChildViewById's generic result is checked against the declared type at assignment. A
      // view of the wrong class under this id throws ClassCastException instead of breaking out.
      id = R.id.header_btn_left_icon;
      AppCompatImageView btnLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.header_header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.header_action_button;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.header_select_button;
      AppCompatImageButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.header_submit_button;
      AppCompatImageButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.header_help_button;
      AppCompatImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.header_info_button;
      AppCompatImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.header_refresh_button;
      AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.header_menu_button;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.header_share_button;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.header_download_button;
      AppCompatImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.header_clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds is the binding built.
      id = R.id.header_close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many of them share a type, such as the
      // two MaterialButtons and the AppCompatImageButtons, so swapping neighbours would still
      // compile but wire fields to the wrong views.
      return new HeaderBinding((Toolbar) rootView, primaryButton, secondaryButton, filterBar,
          titleText, toolbar, backButton, btnLeft, btnLeftIcon, title, titleView, headerTitle, progress, actionButton, selectButton, submitButton, helpButton, infoButton, refreshButton, menuButton, shareButton, downloadButton, clearButton, closeButton);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
