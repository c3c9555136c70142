/*
 * Binds the frame_host layout, a ConstraintLayout root with a FrameLayout under the container id.
 * Calls flow from inflate to bind. bind requires only the container and exposes the root a second
 * time as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameHostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout rootLayout;

    private FrameHostBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.container = container;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation: there is no parent, so nothing is attached and the
        // returned root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that the call returns the inflated root rather than
        // the parent; attaching happens below when requested.
        View root = inflater.inflate(R.layout.frame_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameHostBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootLayout and rootView end up as one object, because both come from casting the same
        // view.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        return new FrameHostBinding((ConstraintLayout) rootView, container, rootLayout);
    }
}
