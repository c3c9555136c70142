/*
 * Gives typed access to the child views of a layout whose root is a RelativeLayout: two buttons, a
 * label, a container, a RecyclerView and a NestedScrollView. bind looks up each child by ID in a
 * fixed order. Only when all six are found does it pass them, with the root, to the private
 * constructor; otherwise it throws naming the first ID it could not find. Callers pass a view that
 * is already inflated, and getRoot returns that same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;

public final class ButtonsScrollListBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * Filled from the child with ID IdIds.listPrimaryButton, while rightButton comes from
     * IdIds.listRightButton.
     */
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final AppCompatTextView label;
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerList;
    public final NestedScrollView scrollView;

    /**
     * Private, so instances come only from bind, which passes a found, non-null view for every
     * argument.
     */
    private ButtonsScrollListBinding(RelativeLayout relativeLayout, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        this.root = relativeLayout;
        this.leftButton = materialButton;
        this.rightButton = materialButton2;
        this.label = appCompatTextView;
        this.container = linearLayoutCompat;
        this.recyclerList = recyclerView;
        this.scrollView = nestedScrollView;
    }

    public static ButtonsScrollListBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so after a failed check it still names
        // the missing view; a layout lacking the label leaves i at IdIds.listLabel when the throw
        // is reached.
        int i = IdIds.listPrimaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = IdIds.listRightButton;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = IdIds.listLabel;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = IdIds.listContainer;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                    if (linearLayoutCompat != null) {
                        i = IdIds.recyclerList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = IdIds.scrollView;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                            if (nestedScrollView != null) {
                                // The root cast requires the passed view itself to be a
                                // RelativeLayout, otherwise a ClassCastException is thrown instead
                                // of the missing-view error.
                                return new ButtonsScrollListBinding((RelativeLayout) view, materialButton, materialButton2, appCompatTextView, linearLayoutCompat, recyclerView, nestedScrollView);
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any nested check; getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
