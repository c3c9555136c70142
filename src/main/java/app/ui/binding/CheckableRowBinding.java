/*
 * Gives typed access to the check box and the divider of the checkable_row layout. inflate builds
 * the row detached, adds it to parent when asked, and passes the root to bind. bind looks up both
 * views and fails with an exception naming whichever one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final View divider;

    private CheckableRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCheckBox checkBox,
            @NonNull View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * parent is declared non-null because it supplies layout parameters to the inflater, and it
     * receives the root when attachToParent is true.
     */
    @NonNull
    public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkable_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableRowBinding bind(@NonNull View rootView) {
        int id = R.id.check_box;
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.divider;
            // The divider is looked up as a plain View, so a view of any type under that id
            // satisfies the check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                return new CheckableRowBinding((LinearLayoutCompat) rootView, checkBox, divider);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
