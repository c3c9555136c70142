/*
 * Binds a screen whose root is a SwipeRefreshLayout and whose children include two RecyclerViews,
 * header and footer rows, and three nested bindings: ToolbarImagesBinding, ActionButtonsBinding
 * and CardItemBinding3. inflate builds the tree from ColorIds.swipe_refresh and passes the root to
 * bind. bind walks twelve child lookups in a fixed order and wraps the three nested views as soon
 * as each is found. It also stores the root twice, as root and as refresher. The first lookup that
 * returns null stops the walk and leads to a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class SwipeRefreshBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;

    /**
     * Resolved from IdIds.header.
     */
    @NonNull
    public final LinearLayoutCompat header;

    /**
     * Resolved from IdIds.item_list, and distinct from secondList, which comes from
     * IdIds.second_list.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Resolved from IdIds.header_title.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * A nested binding built on the child with IdIds.empty_state. Its own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarImagesBinding emptyState;

    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final LinearLayoutCompat secondRow;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A nested binding over the child with IdIds.first_section.
     */
    @NonNull
    public final ActionButtonsBinding firstSection;

    /**
     * A nested binding over the child with IdIds.second_section.
     */
    @NonNull
    public final CardItemBinding3 secondSection;

    @NonNull
    public final LinearLayoutCompat footer;

    /**
     * The same object as root, taken from the cast rootView.
     */
    @NonNull
    public final SwipeRefreshLayout refresher;

    /**
     * Resolved from R.id.swipe_refresh_expandable_container, not from an IdIds constant.
     */
    @NonNull
    public final LinearLayoutCompat expandableContainer;

    private SwipeRefreshBinding(@NonNull SwipeRefreshLayout root,
        @NonNull LinearLayoutCompat header, @NonNull RecyclerView list,
        @NonNull AppCompatTextView title, @NonNull ToolbarImagesBinding emptyState,
        @NonNull LinearLayoutCompat firstRow, @NonNull LinearLayoutCompat secondRow,
        @NonNull RecyclerView secondList, @NonNull MaterialButton actionButton,
        @NonNull ActionButtonsBinding firstSection, @NonNull CardItemBinding3 secondSection,
        @NonNull LinearLayoutCompat footer, @NonNull SwipeRefreshLayout refresher,
        @NonNull LinearLayoutCompat expandableContainer) {
        this.root = root;
        this.header = header;
        this.list = list;
        this.title = title;
        this.emptyState = emptyState;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.secondList = secondList;
        this.actionButton = actionButton;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.footer = footer;
        this.refresher = refresher;
        this.expandableContainer = expandableContainer;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * This class has no overload without a parent, so callers pass null and false to get a
     * detached tree.
     */
    @NonNull
    public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that addView is called only when attachToParent is
        // true. In that case parent must be non-null, or addView throws.
        View root = inflater.inflate(ColorIds.swipe_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static SwipeRefreshBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Lookup order is header, item_list, header_title, empty_state, first_row, second_row,
        // second_list, action_button, first_section, second_section, footer, then the expandable
        // container. The error names the first absent one in that order.
        missingId: {
            id = IdIds.header;
            LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = IdIds.item_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = IdIds.header_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdIds.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // ToolbarImagesBinding.bind runs before the next lookup. An exception from inside it
            // propagates out of this method directly, skipping the message built below.
            ToolbarImagesBinding emptyState = ToolbarImagesBinding.bind(emptyStateView);

            id = IdIds.first_row;
            LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = IdIds.second_row;
            LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = IdIds.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = IdIds.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = IdIds.first_section;
            View firstSectionView = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionView == null) {
                break missingId;
            }
            // An exception from ActionButtonsBinding.bind propagates out unchanged.
            ActionButtonsBinding firstSection = ActionButtonsBinding.bind(firstSectionView);

            id = IdIds.second_section;
            View secondSectionView = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionView == null) {
                break missingId;
            }
            // An exception from CardItemBinding3.bind propagates out unchanged.
            CardItemBinding3 secondSection = CardItemBinding3.bind(secondSectionView);

            id = IdIds.footer;
            LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The cast comes before the last lookup. A root of the wrong type fails with
            // ClassCastException even when the expandable container is absent.
            SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;

            // This lookup runs last, so its id is reported only if all eleven earlier lookups
            // found their views.
            id = R.id.swipe_refresh_expandable_container;
            LinearLayoutCompat expandableContainer = ViewBindings.findChildViewById(rootView, id);
            if (expandableContainer == null) {
                break missingId;
            }

            // Fourteen values reach the constructor in declaration order. Root and refresher refer
            // to one object.
            return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, header, list, title,
                emptyState, firstRow, secondRow, secondList, actionButton, firstSection,
                secondSection, footer, refresher, expandableContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
