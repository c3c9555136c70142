/*
 * Binds an already inflated LinearLayout root that holds four included rows, each wrapped in an
 * ItemRowBinding, and two LinearLayoutCompat panels. bind walks first_row, second_row, third_row,
 * left_panel, right_panel and fourth_row in that order. It binds each include as soon as it is
 * found and builds the holder only when all of them succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class GridRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemRowBinding first;

  @NonNull
  public final ItemRowBinding second;

  /**
   * wrapper is the root itself, the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final ItemRowBinding third;

  @NonNull
  public final LinearLayoutCompat left;

  @NonNull
  public final LinearLayoutCompat right;

  @NonNull
  public final ItemRowBinding fourth;

  private GridRowBinding(@NonNull LinearLayout rootView, @NonNull ItemRowBinding first,
      @NonNull ItemRowBinding second, @NonNull LinearLayout wrapper,
      @NonNull ItemRowBinding third, @NonNull LinearLayoutCompat left,
      @NonNull LinearLayoutCompat right, @NonNull ItemRowBinding fourth) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.wrapper = wrapper;
    this.third = third;
    this.left = left;
    this.right = right;
    this.fourth = fourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if second_row is absent, first_row has already been bound, id equals
      // R.id.second_row at the break, and the exception names second_row; the wrapper cast has not
      // yet run.
      id = R.id.first_row;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      ItemRowBinding binding_first = ItemRowBinding.bind(first);

      id = R.id.second_row;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      ItemRowBinding binding_second = ItemRowBinding.bind(second);

      // The cast runs after two lookups, so a wrong root type surfaces as ClassCastException only
      // once first_row and second_row are found.
      LinearLayout wrapper = (LinearLayout) rootView;

      id = R.id.third_row;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ItemRowBinding binding_third = ItemRowBinding.bind(third);

      // The same panel ids appear in DualRowBinding; each binding searches only under its own
      // root, so the two lookups do not interfere.
      id = R.id.left_panel;
      LinearLayoutCompat left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayoutCompat right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.fourth_row;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      ItemRowBinding binding_fourth = ItemRowBinding.bind(fourth);

      return new GridRowBinding((LinearLayout) rootView, binding_first, binding_second, wrapper, binding_third, left, right, binding_fourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
