/*
 * Binds a LinearLayout-rooted layout with a leading icon and a LinearLayoutCompat holding three
 * text views. inflate builds it from LayoutIds.linearImageTexts. bind checks the five children in
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;
import resources.LayoutIds;

public final class LinearImageTextsBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView leadingIcon;
    public final LinearLayoutCompat textContainer;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    /**
     * Parameter order matches the fields: root, icon, container, then the three texts in first,
     * second, third order; the three AppCompatTextView arguments differ only by position.
     */
    private LinearImageTextsBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = linearLayout;
        this.leadingIcon = appCompatImageView;
        this.textContainer = linearLayoutCompat;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }

    public static LinearImageTextsBinding bind(View view) {
        // i tracks the current lookup; a layout with the icon and container but no second text
        // reaches the throw with i set to IdIds.leadingSecondText.
        int i = IdIds.leadingIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = IdIds.textContainer;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = IdIds.leadingFirstText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = IdIds.leadingSecondText;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        i = IdIds.leadingThirdText;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView3 != null) {
                            // The root cast requires a platform LinearLayout, while textContainer
                            // is cast separately to the AndroidX LinearLayoutCompat.
                            return new LinearImageTextsBinding((LinearLayout) view, appCompatImageView, linearLayoutCompat, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passing viewGroup as the inflate root lets it supply layout parameters even when the view is
     * not attached; the view is added only if attachToParent is true, which then requires a
     * non-null viewGroup.
     */
    public static LinearImageTextsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.linearImageTexts, viewGroup, false);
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
