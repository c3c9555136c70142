/*
 * Binds a RelativeLayout-rooted layout that holds two buttons, a container, two text views, a
 * RecyclerView and a NestedScrollView. bind looks up the seven children in a fixed order and calls
 * the private constructor only when each is found. On the first lookup that returns null, it
 * throws with that ID's resource name. Callers pass a view that is already inflated, and getRoot
 * returns it.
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

public final class RelativeTextsListBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * Read from IdIds.listPrimaryButton, the ID ButtonsScrollListBinding uses for leftButton;
     * recyclerList and scrollView also use the same IDs as there.
     */
    public final MaterialButton primaryButton;
    public final LinearLayoutCompat container;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final MaterialButton secondaryButton;
    public final RecyclerView recyclerList;
    public final NestedScrollView scrollView;

    /**
     * The two MaterialButton and two AppCompatTextView parameters are told apart only by position,
     * which follows the lookup order in bind.
     */
    private RelativeTextsListBinding(RelativeLayout relativeLayout, MaterialButton materialButton, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, MaterialButton materialButton2, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        this.root = relativeLayout;
        this.primaryButton = materialButton;
        this.container = linearLayoutCompat;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.secondaryButton = materialButton2;
        this.recyclerList = recyclerView;
        this.scrollView = nestedScrollView;
    }

    public static RelativeTextsListBinding bind(View view) {
        // i is updated before every lookup so the throw names the failing child; a layout missing
        // only the scroll view reaches it with i equal to IdIds.scrollView.
        int i = IdIds.listPrimaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = IdIds.contentContainer;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = IdIds.listFirstText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = IdIds.listSecondText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        i = IdIds.listSecondaryButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                        if (materialButton2 != null) {
                            i = IdIds.recyclerList;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = IdIds.scrollView;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                if (nestedScrollView != null) {
                                    // The root cast requires the passed view to be a
                                    // RelativeLayout.
                                    return new RelativeTextsListBinding((RelativeLayout) view, materialButton, linearLayoutCompat, appCompatTextView, appCompatTextView2, materialButton2, recyclerView, nestedScrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for all failed checks, reached by falling out of the nested ifs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
