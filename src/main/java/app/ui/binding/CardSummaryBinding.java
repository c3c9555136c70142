/*
 * Binds a view tree whose root must be a MaterialCardView to its single title text view, throwing
 * with the resource name if that view is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.IdIds;

public final class CardSummaryBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final AppCompatTextView title;

  private CardSummaryBinding(MaterialCardView rootView, AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With one lookup there is no labeled block. The null check and throw are inline, and the root
   * cast afterwards throws ClassCastException for any other root type.
   */
  public static CardSummaryBinding bind(View rootView) {
    int id = IdIds.T6;
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardSummaryBinding((MaterialCardView) rootView, title);
  }
}
