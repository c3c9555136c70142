/*
 * Inflates or binds a large scrolling layout with a RelativeLayout root, exposing 23 children
 * looked up by ID in a fixed order. Some are used as found: text views, an image, rows, a button,
 * a scroll view, a RecyclerView and a CoordinatorLayout. Others are included layouts, and their
 * found view is wrapped in a nested binding: one ActionToolbarBinding, eight TwoTextBinding and
 * one RecyclerPanelBinding. The first missing child stops bind with a NullPointerException naming
 * its resource. The remaining lookups are then skipped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ColorIds;
import app.resources2.IdIds;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class DetailScreenBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the header view, not the header view itself.
   */
  public final ActionToolbarBinding header;

  /**
   * Eight fields share the TwoTextBinding type. Each wraps a different included view, found under
   * its own ID.
   */
  public final TwoTextBinding headerRow;

  public final LinearLayoutCompat infoRow;

  public final AppCompatTextView nameText;

  public final AppCompatImageView avatar;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat statsRow;

  public final MaterialButton actionButton;

  public final AppCompatTextView descriptionText;

  public final LinearLayoutCompat tagRow;

  public final TwoTextBinding priceRow;

  public final TwoTextBinding dateRow;

  public final TwoTextBinding timeRow;

  /**
   * Holds the RecyclerPanelBinding built from the found view rather than the view.
   */
  public final RecyclerPanelBinding summaryCard;

  public final NestedScrollView scrollView;

  public final TwoTextBinding footerRowA;

  public final TwoTextBinding footerRowB;

  public final TwoTextBinding footerRowC;

  public final LinearLayoutCompat actionRow;

  public final TwoTextBinding detailRow;

  public final RecyclerView list;

  public final LinearLayoutCompat bottomRow;

  /**
   * Filled by the last lookup in bind. The field name is used as spelled.
   */
  public final CoordinatorLayout snakbarLayout;

  /**
   * Takes the 23 children in the order bind finds them. The arguments are positional and several
   * share a type, so swapping two TwoTextBinding or LinearLayoutCompat arguments would still
   * compile but wire the wrong views.
   */
  private DetailScreenBinding(RelativeLayout rootView,
      ActionToolbarBinding header, TwoTextBinding headerRow,
      LinearLayoutCompat infoRow, AppCompatTextView nameText,
      AppCompatImageView avatar, AppCompatTextView titleText,
      LinearLayoutCompat statsRow, MaterialButton actionButton,
      AppCompatTextView descriptionText, LinearLayoutCompat tagRow,
      TwoTextBinding priceRow, TwoTextBinding dateRow,
      TwoTextBinding timeRow, RecyclerPanelBinding summaryCard,
      NestedScrollView scrollView, TwoTextBinding footerRowA,
      TwoTextBinding footerRowB, TwoTextBinding footerRowC,
      LinearLayoutCompat actionRow, TwoTextBinding detailRow,
      RecyclerView list, LinearLayoutCompat bottomRow,
      CoordinatorLayout snakbarLayout) {
    this.rootView = rootView;
    this.header = header;
    this.headerRow = headerRow;
    this.infoRow = infoRow;
    this.nameText = nameText;
    this.avatar = avatar;
    this.titleText = titleText;
    this.statsRow = statsRow;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.tagRow = tagRow;
    this.priceRow = priceRow;
    this.dateRow = dateRow;
    this.timeRow = timeRow;
    this.summaryCard = summaryCard;
    this.scrollView = scrollView;
    this.footerRowA = footerRowA;
    this.footerRowB = footerRowB;
    this.footerRowC = footerRowC;
    this.actionRow = actionRow;
    this.detailRow = detailRow;
    this.list = list;
    this.bottomRow = bottomRow;
    this.snakbarLayout = snakbarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DetailScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true. parent must be
    // non-null in that case, or addView throws NullPointerException.
    View root = inflater.inflate(ColorIds.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailScreenBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = IdIds.P;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is checked for null before wrapping. An exception from
      // ActionToolbarBinding.bind propagates out, and none of the later lookups run.
      ActionToolbarBinding headerBinding = ActionToolbarBinding.bind(header);

      id = IdIds.n1;
      View headerRowA = ViewBindings.findChildViewById(rootView, id);
      if (headerRowA == null) {
        break missingId;
      }
      // Each included row follows the same two steps: find the raw view and check it for null,
      // then pass it to TwoTextBinding.bind. A missing row view is reported by this method's
      // message, not by the nested binding.
      TwoTextBinding headerRowBinding = TwoTextBinding.bind(headerRowA);

      id = IdIds.p1;
      LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = IdIds.q1;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = IdIds.r1;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = IdIds.t1;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdIds.f2;
      LinearLayoutCompat statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = IdIds.n2;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdIds.o2;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = IdIds.p2;
      LinearLayoutCompat tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      // The next three rows repeat the find-then-wrap steps. If the price row is found but the
      // date row is not, the message names the resource for IdIds.t4.
      id = IdIds.m4;
      View priceRowA = ViewBindings.findChildViewById(rootView, id);
      if (priceRowA == null) {
        break missingId;
      }
      TwoTextBinding priceRowBinding = TwoTextBinding.bind(priceRowA);

      id = IdIds.t4;
      View dateRowA = ViewBindings.findChildViewById(rootView, id);
      if (dateRowA == null) {
        break missingId;
      }
      TwoTextBinding dateRowBinding = TwoTextBinding.bind(dateRowA);

      id = IdIds.b5;
      View timeRowA = ViewBindings.findChildViewById(rootView, id);
      if (timeRowA == null) {
        break missingId;
      }
      TwoTextBinding timeRowBinding = TwoTextBinding.bind(timeRowA);

      id = IdIds.C5;
      View summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, like the row bindings above.
      RecyclerPanelBinding summaryCardBinding = RecyclerPanelBinding.bind(summaryCard);

      id = IdIds.I5;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The three footer rows are looked up back to back. A missing second footer row ends bind
      // after the first footer row is already wrapped, and that wrapper is discarded.
      id = IdIds.U5;
      View footerRowA = ViewBindings.findChildViewById(rootView, id);
      if (footerRowA == null) {
        break missingId;
      }
      TwoTextBinding footerRowABinding = TwoTextBinding.bind(footerRowA);

      id = IdIds.X5;
      View footerRowB = ViewBindings.findChildViewById(rootView, id);
      if (footerRowB == null) {
        break missingId;
      }
      TwoTextBinding footerRowBBinding = TwoTextBinding.bind(footerRowB);

      id = IdIds.a6;
      View footerRowC = ViewBindings.findChildViewById(rootView, id);
      if (footerRowC == null) {
        break missingId;
      }
      TwoTextBinding footerRowCBinding = TwoTextBinding.bind(footerRowC);

      id = IdIds.k6;
      LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = IdIds.t6;
      View detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }
      // The eighth TwoTextBinding, built from the view found under IdIds.t6.
      TwoTextBinding detailRowBinding = TwoTextBinding.bind(detailRow);

      id = IdIds.l7;
      // The RecyclerView is only found here. No adapter or layout manager is set in this class.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdIds.m7;
      LinearLayoutCompat bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      // This is the final lookup. It is reported only when all 22 earlier children exist and this
      // one does not.
      id = R.id.detail_screen_snakbar_layout;
      CoordinatorLayout snakbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snakbarLayout == null) {
        break missingId;
      }

      // Nested bindings are passed where the constructor expects them, so header and the rows are
      // wrappers. infoRow, list and the other plain fields are the found views themselves.
      return new DetailScreenBinding((RelativeLayout) rootView, headerBinding, headerRowBinding,
          infoRow, nameText, avatar, titleText, statsRow, actionButton, descriptionText, tagRow,
          priceRowBinding, dateRowBinding, timeRowBinding, summaryCardBinding, scrollView,
          footerRowABinding, footerRowBBinding, footerRowCBinding, actionRow, detailRowBinding, list,
          bottomRow, snakbarLayout);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName
    // converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
