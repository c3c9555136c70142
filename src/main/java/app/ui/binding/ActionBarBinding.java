/*
 * Wraps an inflated action-bar layout whose root must be a LinearLayoutCompat, and holds typed
 * references to its button and divider. The static bind looks up both children under the given
 * root, then casts the root and builds an instance that never changes. If a child is missing, bind
 * throws a NullPointerException that names that child's resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import app.resources2.IdIds;

public final class ActionBarBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialButton actionBarButton;

    public final MaterialDivider actionBarDivider;

    private ActionBarBinding(LinearLayoutCompat rootView, MaterialButton actionBarButton,
            MaterialDivider actionBarDivider) {
        this.rootView = rootView;
        this.actionBarButton = actionBarButton;
        this.actionBarDivider = actionBarDivider;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActionBarBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block jumps to the error path while id still holds the last
        // value looked up. So if the button is found but the divider is not, the message names
        // IdIds.actionBarDivider.
        missingId: {
            id = IdIds.actionBarButton;
            MaterialButton actionBarButton = ViewBindings.findChildViewById(rootView, id);
            if (actionBarButton == null) {
                break missingId;
            }

            id = IdIds.actionBarDivider;
            MaterialDivider actionBarDivider = ViewBindings.findChildViewById(rootView, id);
            if (actionBarDivider == null) {
                break missingId;
            }

            return new ActionBarBinding((LinearLayoutCompat) rootView, actionBarButton, actionBarDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
