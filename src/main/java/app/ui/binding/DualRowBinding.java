/*
 * Binds an already inflated layout with a LinearLayout root; there is no inflate method, so the
 * caller supplies the root view. bind resolves three included rows, each wrapped in its own
 * ItemRowBinding, plus two LinearLayoutCompat panels, then builds the holder. Each nested binding
 * is created as soon as its included root is found, so a view missing inside a row aborts bind
 * before the later outer lookups run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DualRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind assigns the cast rootView to both this field
   * and rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemRowBinding topRow;

  @NonNull
  public final ItemRowBinding bottomRow;

  @NonNull
  public final LinearLayoutCompat leftPanel;

  @NonNull
  public final LinearLayoutCompat rightPanel;

  @NonNull
  public final ItemRowBinding centerRow;

  private DualRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ItemRowBinding topRow, @NonNull ItemRowBinding bottomRow,
      @NonNull LinearLayoutCompat leftPanel, @NonNull LinearLayoutCompat rightPanel,
      @NonNull ItemRowBinding centerRow) {
    this.rootView = rootView;
    this.container = container;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.centerRow = centerRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every id is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.top_row;
      View topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }
      // ItemRowBinding.bind searches only within this included row, so the same inner ids under
      // top_row, bottom_row and center_row resolve to separate views; it throws its own
      // missing-view exception if one of them is absent.
      ItemRowBinding binding_topRow = ItemRowBinding.bind(topRow);

      id = R.id.bottom_row;
      View bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }
      ItemRowBinding binding_bottomRow = ItemRowBinding.bind(bottomRow);

      // left_panel and right_panel are searched across the whole root, including the subtrees of
      // the included rows.
      id = R.id.left_panel;
      LinearLayoutCompat leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayoutCompat rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.center_row;
      View centerRow = ViewBindings.findChildViewById(rootView, id);
      if (centerRow == null) {
        break missingId;
      }
      ItemRowBinding binding_centerRow = ItemRowBinding.bind(centerRow);

      return new DualRowBinding((LinearLayout) rootView, container, binding_topRow, binding_bottomRow, leftPanel, rightPanel, binding_centerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
