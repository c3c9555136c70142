/*
 * Wraps the ColorIds.constraint_frame_container layout, whose ConstraintLayout root holds a
 * FrameLayout child. Inflation runs through the one-argument inflate, then the three-argument
 * inflate, then bind. bind only has to find the frame. It stores the root twice, once as root and
 * once as container, so both references point at one object.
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

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class ConstraintFrameContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;

    /**
     * The same object as root, taken by casting rootView, not by searching its children.
     */
    @NonNull
    public final ConstraintLayout container;

    private ConstraintFrameContainerBinding(@NonNull ConstraintLayout root,
        @NonNull FrameLayout frame, @NonNull ConstraintLayout container) {
        this.root = root;
        this.frame = frame;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintFrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static ConstraintFrameContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ColorIds.constraint_frame_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFrameContainerBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // The frame is the only child this method looks up, so a failure always reports
        // IdIds.frame.
        missingId: {
            id = IdIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException before
            // the constructor runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ConstraintFrameContainerBinding((ConstraintLayout) rootView, frame, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
