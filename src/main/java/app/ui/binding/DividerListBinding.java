/*
 * Gives typed access to a divider, two text views and a RecyclerView inside a LinearLayout root
 * that the caller has already inflated. bind looks up the four children one after another and
 * bails out to a single error path on the first miss. That path turns the failing id into its
 * resource name and throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.divider.MaterialDivider;

public final class DividerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialDivider divider;

    /**
     * Filled from IdIds.heading.
     */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RecyclerView list;

    /**
     * Filled from IdIds.title, so this field, not title, holds the view with that id.
     */
    @NonNull
    public final AppCompatTextView footer;

    private DividerListBinding(@NonNull LinearLayout root, @NonNull MaterialDivider divider,
        @NonNull AppCompatTextView title, @NonNull RecyclerView list,
        @NonNull AppCompatTextView footer) {
        this.root = root;
        this.divider = divider;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DividerListBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // The order divider, heading, list, title decides which id is reported when several are
        // missing. The first absent one wins.
        missingId: {
            id = IdIds.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = IdIds.heading;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = IdIds.title;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // rootView is cast to android.widget.LinearLayout, not LinearLayoutCompat. A root of
            // another type throws ClassCastException.
            return new DividerListBinding((LinearLayout) rootView, divider, title, list, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
