/*
 * Binds a layout rooted at a LinearLayoutCompat that holds an inner LinearLayoutCompat and two
 * text views. inflate builds it from LayoutIds.compatTextPair. bind checks the three children in
 * order, constructs the binding only once all of them exist, and otherwise throws with the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;
import resources.LayoutIds;

public final class CompatTextPairBinding implements ViewBinding {
    private final LinearLayoutCompat root;
    public final LinearLayoutCompat container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private CompatTextPairBinding(LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = linearLayoutCompat;
        this.container = linearLayoutCompat2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public static CompatTextPairBinding bind(View view) {
        // The lookup order decides which ID is reported: if both the container and the title were
        // absent, i would still be IdIds.pairContainer, because the chain stops at the first null.
        int i = IdIds.pairContainer;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
        if (linearLayoutCompat != null) {
            i = IdIds.pairTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = IdIds.pairSubtitle;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    // The root cast requires the passed view to be a LinearLayoutCompat; the inner
                    // container is a separate child, not the root itself.
                    return new CompatTextPairBinding((LinearLayoutCompat) view, linearLayoutCompat, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup may be null when attachToParent is false, since LayoutInflater.inflate accepts a
     * null root; with true it is dereferenced by addView.
     */
    public static CompatTextPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.compatTextPair, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
