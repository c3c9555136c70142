/*
 * Binds a Toolbar root that holds two image buttons and two text views, and exposes the root a
 * second time as the toolbar field. bind looks up the toolbar button and title from IdIds, then
 * the back button and header text from R.id, casting the root between the two pairs. The first
 * lookup that returns null is reported by resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    private final Toolbar root;

    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The same object as root, assigned from the cast rootView rather than found as a child.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Resolved from R.id.toolbar2_back_button, a different id from the one behind button.
     */
    @NonNull
    public final AppCompatImageButton backButton;

    /**
     * Resolved from R.id.toolbar2_header_text, separate from title, which comes from IdIds.title.
     */
    @NonNull
    public final AppCompatTextView headerText;

    private ToolbarBinding2(@NonNull Toolbar root, @NonNull AppCompatImageButton button,
        @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
        @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView headerText) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Order is toolbar_button, title, then the two R.id lookups. Only the first absent id is
        // named.
        missingId: {
            id = IdIds.toolbar_button;
            AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdIds.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Placed between lookups, so a non-Toolbar root throws ClassCastException here after
            // the first two views are found.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbar2_back_button;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbar2_header_text;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // Root and toolbar are passed the same cast object, so both fields refer to it.
            return new ToolbarBinding2((Toolbar) rootView, button, title, toolbar, backButton, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
