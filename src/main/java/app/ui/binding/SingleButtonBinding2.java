/*
 * Binds a LinearLayoutCompat root that must hold one MaterialButton under IdIds.B0, and throws a
 * NullPointerException with that id's resource name when the button is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding2 implements ViewBinding {
    private final LinearLayoutCompat root;

    public final MaterialButton button;

    private SingleButtonBinding2(LinearLayoutCompat root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static SingleButtonBinding2 bind(View rootView) {
        MaterialButton button = ViewBindings.findChildViewById(rootView, IdIds.B0);
        if (button == null) {
            // With a single lookup there is no chain to track, so the id is read again from
            // IdIds.B0 instead of being carried in a variable through a labeled block.
            int missingId = IdIds.B0;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new SingleButtonBinding2((LinearLayoutCompat) rootView, button);
    }

}
