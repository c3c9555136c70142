/*
 * Gives typed access to the views of a row whose root is a LinearLayoutCompat, so callers can use
 * them without their own findViewById calls. The static bind method works on an already inflated
 * root view. It looks up four children in a fixed order and stops at the first one it cannot find,
 * then reports it by resource name. When all four are found it builds the binding, and its fields
 * stay final after that.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding2 implements ViewBinding {
    /**
     * Kept private and read through getRoot. It is the same object that was passed to bind, cast
     * to LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayoutCompat actions;

    /**
     * Filled from the child with id IdIds.title, not from an id named after the caption.
     */
    @NonNull
    public final AppCompatTextView caption;

    private ButtonTextBinding2(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView label,
        @NonNull MaterialButton button, @NonNull LinearLayoutCompat actions,
        @NonNull AppCompatTextView caption) {
        this.root = root;
        this.label = label;
        this.button = button;
        this.actions = actions;
        this.caption = caption;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ButtonTextBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Any lookup that returns null breaks out of this block straight to the error path below.
        // Reaching the return means all four children exist.
        missingId: {
            id = IdIds.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = IdIds.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdIds.actions;
            LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = IdIds.title;
            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayoutCompat, and
            // the missing-view check does not catch that case.
            return new ButtonTextBinding2((LinearLayoutCompat) rootView, label, button, actions,
                caption);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // if only the button is absent, id still holds IdIds.button and the message ends with that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
