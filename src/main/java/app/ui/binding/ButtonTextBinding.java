/*
 * Binds a LinearLayoutCompat root to its two required children, a MaterialButton and an
 * AppCompatTextView. bind looks each child up by id in a fixed order. Only when both are found
 * does it cast the root and build the holder; otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final MaterialButton button;

    public final AppCompatTextView label;

    private ButtonTextBinding(LinearLayoutCompat root, MaterialButton button, AppCompatTextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ButtonTextBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id holds the id
        // last tried, so the thrown message names the view that was missing.
        missingId: {
            id = IdIds.S0;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = IdIds.T6;
                AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    return new ButtonTextBinding((LinearLayoutCompat) rootView, button, label);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
