/*
 * Binds a RelativeLayout-rooted layout with two buttons, a container and four rows, each row
 * wrapped in an ActionRowBinding. bind checks the first button, the container and the second
 * button, then the four rows in order. Each found row view is passed to ActionRowBinding.bind
 * right away. The binding is built only when every lookup succeeds; otherwise bind throws naming
 * the first missing ID. Callers supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.IdIds;

public final class RelativeActionsBinding implements ViewBinding {
    private final RelativeLayout root;
    public final MaterialButton primaryButton;
    /**
     * Found by IdIds.contentContainer, the same ID RelativeTextsListBinding reads for its
     * container.
     */
    public final LinearLayoutCompat container;
    public final MaterialButton secondaryButton;
    public final ActionRowBinding firstAction;
    public final ActionRowBinding secondAction;
    public final ActionRowBinding thirdAction;
    public final ActionRowBinding fourthAction;

    /**
     * The two MaterialButton parameters sit on either side of the container, matching bind's
     * lookup order, so primary and secondary are told apart only by position.
     */
    private RelativeActionsBinding(RelativeLayout relativeLayout, MaterialButton materialButton, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton2, ActionRowBinding actionRowBinding, ActionRowBinding actionRowBinding2, ActionRowBinding actionRowBinding3, ActionRowBinding actionRowBinding4) {
        this.root = relativeLayout;
        this.primaryButton = materialButton;
        this.container = linearLayoutCompat;
        this.secondaryButton = materialButton2;
        this.firstAction = actionRowBinding;
        this.secondAction = actionRowBinding2;
        this.thirdAction = actionRowBinding3;
        this.fourthAction = actionRowBinding4;
    }

    public static RelativeActionsBinding bind(View view) {
        // The order of lookups sets which ID is reported when several children are absent; only
        // the first null ends the chain.
        int i = IdIds.relativePrimaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = IdIds.contentContainer;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = IdIds.relativeSecondaryButton;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton2 != null) {
                    i = IdIds.firstActionRow;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        // Bound immediately after its null check, so the first three rows are
                        // already bound before the fourth is even looked up.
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
                                    // The fourth row is bound inline as the last argument, and the
                                    // root cast requires the view itself to be a RelativeLayout.
                                    return new RelativeActionsBinding((RelativeLayout) view, materialButton, linearLayoutCompat, materialButton2, bind, bind2, bind3, ActionRowBinding.bind(findChildViewById4));
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID whose lookup failed, e.g. IdIds.relativeSecondaryButton when the
        // container is present but that button is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
