/*
 * Binds a row layout rooted at a LinearLayoutCompat to an icon and two text views. bind finds the
 * three children in order, then casts the root and builds the instance. There is no inflate
 * method, so the row must already exist.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class ImageTwoTextBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView rowIcon;

    public final AppCompatTextView rowTitle;

    public final AppCompatTextView rowSubtitle;

    private ImageTwoTextBinding(LinearLayoutCompat rootView, AppCompatImageView rowIcon, AppCompatTextView rowTitle,
            AppCompatTextView rowSubtitle) {
        this.rootView = rootView;
        this.rowIcon = rowIcon;
        this.rowTitle = rowTitle;
        this.rowSubtitle = rowSubtitle;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * If rowIcon and rowTitle are found but rowSubtitle is not, id equals IdIds.rowSubtitle at the
     * break, and the exception names that resource. A view of the wrong class under any of these
     * ids throws ClassCastException at its lookup instead.
     */
    public static ImageTwoTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.rowIcon;
            AppCompatImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowIcon == null) {
                break missingId;
            }

            id = IdIds.rowTitle;
            AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowTitle == null) {
                break missingId;
            }

            id = IdIds.rowSubtitle;
            AppCompatTextView rowSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (rowSubtitle == null) {
                break missingId;
            }

            return new ImageTwoTextBinding((LinearLayoutCompat) rootView, rowIcon, rowTitle, rowSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
