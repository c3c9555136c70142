/*
 * Binds a LinearLayout-rooted layout with three text views and a button. bind looks them up in
 * field order, and a null from any lookup breaks to one throw naming that id. Several fields are
 * filled from ids whose names differ from theirs, so which id feeds which field is set only by the
 * assignments in bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;
import com.google.android.material.button.MaterialButton;

public final class ThreeLabelsBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Filled from IdIds.headlineText.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Filled from IdIds.titleText.
   */
  public final AppCompatTextView captionText;

  public final MaterialButton benefitsButton;

  private ThreeLabelsBinding(LinearLayout rootView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView captionText,
      MaterialButton benefitsButton) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.benefitsButton = benefitsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeLabelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.headlineText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A layout must give IdIds.titleText to the view meant as captionText. Exchanging it with
      // IdIds.headlineText in bind would exchange the titleText and captionText fields.
      id = IdIds.titleText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // This id comes from R.id; the error path names it the same way as the IdIds ids.
      id = R.id.three_labels_benefits_button;
      MaterialButton benefitsButton = ViewBindings.findChildViewById(rootView, id);
      if (benefitsButton == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      return new ThreeLabelsBinding((LinearLayout) rootView, titleText, subtitleText, captionText, benefitsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
