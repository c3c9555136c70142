/*
 * Binds a LinearLayout screen made of item rows and two grouping layouts. Each row is wrapped in
 * its own ItemRowBinding, and the groups stay plain LinearLayoutCompat fields. bind finds each
 * child in turn, wraps the row views as it goes, and throws with the resource name of the first id
 * not found. It also keeps the root under a second name, middle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class LinearSectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A nested binding, not a view. Its own views are reached through it, and its root is the
     * child found under IdIds.first_item.
     */
    @NonNull
    public final ItemRowBinding first;

    @NonNull
    public final ItemRowBinding second;

    /**
     * The same object as root, assigned from the cast rootView.
     */
    @NonNull
    public final LinearLayout middle;

    /**
     * Built from the child with IdIds.third_item. Field names and ids do not line up one to one
     * from here on.
     */
    @NonNull
    public final ItemRowBinding fourth;

    @NonNull
    public final ItemRowBinding fifth;

    @NonNull
    public final ItemRowBinding sixth;

    /**
     * Plain views with no nested binding, unlike the item fields.
     */
    @NonNull
    public final LinearLayoutCompat firstGroup;

    @NonNull
    public final LinearLayoutCompat secondGroup;

    @NonNull
    public final ItemRowBinding lastItem;

    private LinearSectionsBinding(@NonNull LinearLayout root, @NonNull ItemRowBinding first,
        @NonNull ItemRowBinding second, @NonNull LinearLayout middle,
        @NonNull ItemRowBinding fourth, @NonNull ItemRowBinding fifth,
        @NonNull ItemRowBinding sixth, @NonNull LinearLayoutCompat firstGroup,
        @NonNull LinearLayoutCompat secondGroup, @NonNull ItemRowBinding lastItem) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.middle = middle;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.lastItem = lastItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearSectionsBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Row lookups and group lookups share this block, so a miss anywhere jumps to the same
        // error path with id set to the failing lookup.
        missingId: {
            id = IdIds.first_item;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            // ItemRowBinding.bind runs on the found view straight away. Any exception it throws
            // for its own children propagates out of this method and never reaches the missing-id
            // message below.
            ItemRowBinding first = ItemRowBinding.bind(firstView);

            id = IdIds.second_item;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            ItemRowBinding second = ItemRowBinding.bind(secondView);

            // The cast sits between lookups, so a root that is not a LinearLayout fails here with
            // ClassCastException after the first two rows are already bound.
            LinearLayout middle = (LinearLayout) rootView;

            // fourth takes IdIds.third_item, fifth takes fourth_item and sixth takes fifth_item.
            // Keep this pairing if ids or fields are renamed.
            id = IdIds.third_item;
            View fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }
            ItemRowBinding fourth = ItemRowBinding.bind(fourthView);

            id = IdIds.fourth_item;
            View fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }
            ItemRowBinding fifth = ItemRowBinding.bind(fifthView);

            id = IdIds.fifth_item;
            View sixthView = ViewBindings.findChildViewById(rootView, id);
            if (sixthView == null) {
                break missingId;
            }
            ItemRowBinding sixth = ItemRowBinding.bind(sixthView);

            // Groups are stored as found and get no nested binding call.
            id = IdIds.first_group;
            LinearLayoutCompat firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = IdIds.second_group;
            LinearLayoutCompat secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            // last_item is the last lookup. It is reported missing only if every earlier id was
            // found.
            id = IdIds.last_item;
            View lastItemView = ViewBindings.findChildViewById(rootView, id);
            if (lastItemView == null) {
                break missingId;
            }
            ItemRowBinding lastItem = ItemRowBinding.bind(lastItemView);

            // Ten values reach the constructor in declaration order. Root and middle are the same
            // object.
            return new LinearSectionsBinding((LinearLayout) rootView, first, second, middle, fourth,
                fifth, sixth, firstGroup, secondGroup, lastItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
