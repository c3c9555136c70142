/*
 * Maps the child views of a card layout rooted at a MaterialCardView onto typed fields: title and
 * subtitle texts, a content container, two icons with labels, a third label and an action button.
 * inflate builds the layout from LayoutIds.card and passes it to bind. bind checks the nine
 * children in order and calls the private constructor only after all are found. If a child is
 * absent, the chain ends in a NullPointerException that names that child's resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.IdIds;
import resources.LayoutIds;

public final class CardBinding implements ViewBinding {
    private final MaterialCardView root;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final LinearLayoutCompat content;
    public final AppCompatImageView firstIcon;
    public final AppCompatTextView firstLabel;
    /**
     * Looked up by IdIds.icon, the same ID LinearIconTextsBinding uses for its icon field.
     */
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final MaterialButton actionButton;

    /**
     * Arguments follow bind's lookup order; the two AppCompatImageView and five AppCompatTextView
     * parameters differ only by position, so swapping any pair still compiles but wires a field to
     * the wrong view.
     */
    private CardBinding(MaterialCardView materialCardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, MaterialButton materialButton) {
        this.root = materialCardView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.content = linearLayoutCompat;
        this.firstIcon = appCompatImageView;
        this.firstLabel = appCompatTextView3;
        this.secondIcon = appCompatImageView2;
        this.secondLabel = appCompatTextView4;
        this.thirdLabel = appCompatTextView5;
        this.actionButton = materialButton;
    }

    public static CardBinding bind(View view) {
        // i is reassigned before each lookup so the final throw reports the ID being searched when
        // a check failed; for example, a card that has every child except the action button
        // reaches the throw with i equal to IdIds.cardActionButton.
        int i = IdIds.cardTitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = IdIds.cardSubtitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                i = IdIds.cardContent;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                if (linearLayoutCompat != null) {
                    i = IdIds.cardFirstIcon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = IdIds.cardFirstLabel;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView3 != null) {
                            i = IdIds.icon;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView2 != null) {
                                i = IdIds.cardSecondLabel;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView4 != null) {
                                    i = IdIds.cardThirdLabel;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView5 != null) {
                                        i = IdIds.cardActionButton;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                        if (materialButton != null) {
                                            // The cast requires the view passed in to be a
                                            // MaterialCardView or a subclass of it.
                                            return new CardBinding((MaterialCardView) view, appCompatTextView, appCompatTextView2, linearLayoutCompat, appCompatImageView, appCompatTextView3, appCompatImageView2, appCompatTextView4, appCompatTextView5, materialButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One exit for every failed lookup in the chain above; the message is built from whichever
        // ID i held at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching, so the new root still gets layout parameters generated by
     * viewGroup, then adds it by hand only when attachToParent is true; in that case viewGroup
     * must not be null because addView is called on it.
     */
    public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a child is missing the throw happens after the view
        // has already been added to viewGroup.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.root;
    }
}
