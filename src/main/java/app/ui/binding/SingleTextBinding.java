/*
 * Binds a layout rooted at a LinearLayoutCompat with a single text view, built by inflate from
 * LayoutIds.singleText and checked by bind, which throws if the text view is absent.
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

public final class SingleTextBinding implements ViewBinding {
    private final LinearLayoutCompat root;
    public final AppCompatTextView text;

    private SingleTextBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        this.root = linearLayoutCompat;
        this.text = appCompatTextView;
    }

    /**
     * With only one child, i never changes, so the message can only name IdIds.singleText.
     */
    public static SingleTextBinding bind(View view) {
        int i = IdIds.singleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            // The root cast requires the passed view to be a LinearLayoutCompat.
            return new SingleTextBinding((LinearLayoutCompat) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The new view is added to viewGroup only when attachToParent is true; bind runs afterwards on
     * the inflated view either way.
     */
    public static SingleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.singleText, viewGroup, false);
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
