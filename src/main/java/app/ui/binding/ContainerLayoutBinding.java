/*
 * Wraps a layout whose root is a ConstraintLayout, exposing that one view both through getRoot and
 * as the public container field. inflate delegates to inflateWithParent, which inflates the
 * layout, optionally adds it to the parent and hands the view to bind, where the cast and
 * construction happen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for {@code R.layout.f47_bind_container_block_2}. */
public final class ContainerLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    @NonNull public final ConstraintLayout container;

    private ContainerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootLayout = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootLayout; }

    @NonNull
    public static ContainerLayoutBinding bind(@NonNull View view) {
        // Rejects a null view with a message naming the parameter. A non-null view that is not a
        // ConstraintLayout fails instead at the cast below, with ClassCastException.
        if (view == null) throw new NullPointerException("rootView");
        ConstraintLayout container = (ConstraintLayout) view;
        return new ContainerLayoutBinding(container, container);
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ContainerLayoutBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only to supply layout parameters for the new root. When attachToParent
        // is true, the view is added explicitly afterwards, and parent must then be non-null.
        View v = inflater.inflate(R.layout.f47_bind_container_block_2, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
