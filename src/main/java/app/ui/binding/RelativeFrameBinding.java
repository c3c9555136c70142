/*
 * Wraps the ColorIds.relative_frame layout, a RelativeLayout root holding one FrameLayout. The
 * one-argument inflate passes null and false to the full form. The full form inflates, optionally
 * attaches, then calls bind. bind requires only the frame and exposes the root a second time as
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class RelativeFrameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout frame;

    /**
     * The root itself, so container and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout container;

    private RelativeFrameBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frame,
        @NonNull RelativeLayout container) {
        this.root = root;
        this.frame = frame;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps attaching under this method's control.
        // attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(ColorIds.relative_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeFrameBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // With one lookup the error always names IdIds.frame.
        missingId: {
            id = IdIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            return new RelativeFrameBinding((RelativeLayout) rootView, frame, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
