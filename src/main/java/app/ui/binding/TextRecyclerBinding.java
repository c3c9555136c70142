/*
 * Binds a LinearLayoutCompat-rooted layout holding a title text and a RecyclerView. inflate builds
 * it from LayoutIds.textRecycler. bind checks the title first and then the list, building the
 * binding only when both are found and otherwise throwing with the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;
import resources.LayoutIds;

public final class TextRecyclerBinding implements ViewBinding {
    private final LinearLayoutCompat root;
    public final AppCompatTextView title;
    public final RecyclerView recyclerList;

    private TextRecyclerBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        this.root = linearLayoutCompat;
        this.title = appCompatTextView;
        this.recyclerList = recyclerView;
    }

    public static TextRecyclerBinding bind(View view) {
        // The title is checked first, so if both children are absent the message names
        // IdIds.recyclerTitle.
        int i = IdIds.recyclerTitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            // The list uses IdIds.titledRecyclerList, not the IdIds.recyclerList ID the list
            // bindings in this package use.
            i = IdIds.titledRecyclerList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new TextRecyclerBinding((LinearLayoutCompat) view, appCompatTextView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With attachToParent false, viewGroup may be null and only supplies layout parameters when
     * present; with true it must be non-null for addView.
     */
    public static TextRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.textRecycler, viewGroup, false);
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
