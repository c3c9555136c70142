/*
 * Binds a LinearLayoutCompat-rooted layout that holds two buttons and four rows, each row wrapped
 * in its own ActionRowBinding. bind finds the buttons first, then each row view by ID. Every found
 * row view goes straight to ActionRowBinding.bind before the next row is looked up. Only when all
 * six children exist does bind build the binding; otherwise it throws naming the first missing ID.
 * Callers supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;

public final class FourActionsBinding implements ViewBinding {
    private final LinearLayoutCompat root;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    /**
     * Each of the four action fields wraps a different row view, found by IdIds.firstActionRow
     * through IdIds.fourthActionRow in that order.
     */
    public final ActionRowBinding firstAction;
    public final ActionRowBinding secondAction;
    public final ActionRowBinding thirdAction;
    public final ActionRowBinding fourthAction;

    private FourActionsBinding(LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, MaterialButton materialButton2, ActionRowBinding actionRowBinding, ActionRowBinding actionRowBinding2, ActionRowBinding actionRowBinding3, ActionRowBinding actionRowBinding4) {
        this.root = linearLayoutCompat;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.firstAction = actionRowBinding;
        this.secondAction = actionRowBinding2;
        this.thirdAction = actionRowBinding3;
        this.fourthAction = actionRowBinding4;
    }

    public static FourActionsBinding bind(View view) {
        // Buttons are checked before any row, so a missing button is reported even if rows are
        // also missing.
        int i = IdIds.actionsPrimaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = IdIds.actionsSecondaryButton;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = IdIds.firstActionRow;
                // Fetched as a plain View because only ActionRowBinding.bind works with it; the
                // null check comes before it is passed on.
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    // Bound at once, so this row's binding work is already done if a later row
                    // turns out to be missing and the method throws.
                    ActionRowBinding bind = ActionRowBinding.bind(findChildViewById);
                    i = IdIds.secondActionRow;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById2 != null) {
                        ActionRowBinding bind2 = ActionRowBinding.bind(findChildViewById2);
                        i = IdIds.thirdActionRow;
                        View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById3 != null) {
                            ActionRowBinding bind3 = ActionRowBinding.bind(findChildViewById3);
                            i = IdIds.fourthActionRow;
                            View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById4 != null) {
                                // The fourth row is bound inline as the last constructor argument,
                                // after its own null check; the root cast requires a
                                // LinearLayoutCompat.
                                return new FourActionsBinding((LinearLayoutCompat) view, materialButton, materialButton2, bind, bind2, bind3, ActionRowBinding.bind(findChildViewById4));
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the row or button whose lookup returned null, e.g.
        // IdIds.thirdActionRow when only the first two rows exist.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
