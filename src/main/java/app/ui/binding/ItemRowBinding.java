/*
 * Binds one row layout with a LinearLayout root. DualRowBinding and GridRowBinding call bind on
 * the root of each included row, so one class serves every copy. bind finds a button, a panel, a
 * section header and a section body below that root and stores them with the root; there is no
 * inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * container is the root itself; getRoot and this field return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayoutCompat panel;

  @NonNull
  public final LinearLayoutCompat sectionHeader;

  @NonNull
  public final AppCompatTextView sectionBody;

  private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout container, @NonNull LinearLayoutCompat panel,
      @NonNull LinearLayoutCompat sectionHeader, @NonNull AppCompatTextView sectionBody) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.panel = panel;
    this.sectionHeader = sectionHeader;
    this.sectionBody = sectionBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups stay inside this row's subtree, which is why the same ids can repeat across rows
      // of a parent layout without clashing.
      id = R.id.row_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.row_panel;
      LinearLayoutCompat panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.item_row_section_header;
      LinearLayoutCompat sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.item_row_section_body;
      AppCompatTextView sectionBody = ViewBindings.findChildViewById(rootView, id);
      if (sectionBody == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order; panel and
      // sectionHeader share a type, so swapping them would still compile.
      return new ItemRowBinding((LinearLayout) rootView, button, container, panel, sectionHeader, sectionBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
