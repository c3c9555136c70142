/*
 * Binds a LinearLayoutCompat-rooted layout that holds an action button and a text view. bind finds
 * the button, casts the root into container, then finds the text view. A miss at either lookup
 * breaks to one throw that names the id being looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;
import androidx.appcompat.widget.AppCompatTextView;

public final class SingleButtonBinding implements ViewBinding {
  /**
   * Same object as container; both are rootView cast to LinearLayoutCompat.
   */
  private final LinearLayoutCompat root;

  public final MaterialButton actionButton;

  public final LinearLayoutCompat container;

  public final AppCompatTextView receiptsText;

  private SingleButtonBinding(LinearLayoutCompat rootView, MaterialButton actionButton,
      LinearLayoutCompat container,
      AppCompatTextView receiptsText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.receiptsText = receiptsText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = IdIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast runs after the button is found. A missing button is therefore reported even when
      // the root has another type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // This id comes from R.id, unlike the IdIds id above; the error path treats both alike.
      id = R.id.single_button_receipts_text;
      AppCompatTextView receiptsText = ViewBindings.findChildViewById(rootView, id);
      if (receiptsText == null) {
        break missingId;
      }

      return new SingleButtonBinding((LinearLayoutCompat) rootView, actionButton, container, receiptsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
