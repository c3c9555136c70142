/*
 * Binds a LinearLayout-rooted layout with two nested LinearLayouts, an icon and three text views.
 * inflate builds it from LayoutIds.linearIconTexts. bind then looks up the six children in order.
 * It calls the private constructor only when every lookup returns a view, and otherwise throws
 * with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;
import resources.LayoutIds;

public final class LinearIconTextsBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout firstContainer;
    public final AppCompatImageView icon;
    public final LinearLayout secondContainer;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Positional arguments: the first LinearLayout is the root, the next two go to firstContainer
     * and secondContainer, and the three TextViews go to firstText, secondText and thirdText in
     * that order.
     */
    private LinearIconTextsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatImageView appCompatImageView, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.firstContainer = linearLayout2;
        this.icon = appCompatImageView;
        this.secondContainer = linearLayout3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    public static LinearIconTextsBinding bind(View view) {
        int i = IdIds.firstContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // Uses IdIds.icon, the same ID CardBinding reads for its secondIcon.
            i = IdIds.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = IdIds.secondContainer;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    // The three texts use IdIds.iconFirstText, iconSecondText and iconThirdText; a
                    // layout missing only the last one reaches the throw with i set to
                    // IdIds.iconThirdText.
                    i = IdIds.iconFirstText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = IdIds.iconSecondText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = IdIds.iconThirdText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // Casting the root requires the passed view to be a LinearLayout
                                // or a subclass of it.
                                return new LinearIconTextsBinding((LinearLayout) view, linearLayout, appCompatImageView, linearLayout2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With attachToRoot false, inflate returns the new layout itself rather than viewGroup, and
     * bind needs that layout as its root.
     */
    public static LinearIconTextsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.linearIconTexts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
