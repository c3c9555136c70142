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

/**
 * Binds a header toolbar. ListScreenBinding and PdfPhotoBinding bind their header include through
 * this class. The root must be a Toolbar.
 */
public final class HeaderBinding implements ViewBinding {
  private final Toolbar root;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final LinearLayoutCompat filterBar;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  private HeaderBinding(Toolbar rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, LinearLayoutCompat filterBar, AppCompatTextView titleText,
      Toolbar toolbar) {
    this.root = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.filterBar = filterBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // Lookups run in this order and stop at the first missing view, whose id is left in id for the
    // error.
    missingId: {
      id = IdIds.toolbarPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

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

      // Taken by cast, not lookup, so toolbar is the same object as root and has no missing-id
      // check.
      Toolbar toolbar = (Toolbar) rootView;

      return new HeaderBinding((Toolbar) rootView, primaryButton, secondaryButton, filterBar,
          titleText, toolbar);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
