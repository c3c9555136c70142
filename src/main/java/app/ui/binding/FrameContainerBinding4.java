/*
 * Binds a layout whose ConstraintLayout root is exposed twice, through getRoot and as container,
 * plus one FrameLayout child found by ID. The inflate methods create the tree and delegate to
 * bind, which also works on an existing view.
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

/** View binding for {@code R.layout.f50_bind_frame_container_3}. */
public final class FrameContainerBinding4 implements ViewBinding {

    private final ConstraintLayout rootLayout;

    @NonNull public final FrameLayout frameContent;

    /**
     * Same object as rootLayout, because bind passes rootView for both.
     */
    @NonNull public final ConstraintLayout container;

    private FrameContainerBinding4(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContent,
            @NonNull ConstraintLayout container
    ) {
        this.rootLayout = rootView;
        this.frameContent = frameContent;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootLayout; }

    /**
     * Needs only one child lookup, under R.id.clickable. A missing child throws a
     * NullPointerException naming it. A root that is not a ConstraintLayout fails at the casts,
     * after the lookup.
     */
    @NonNull
    public static FrameContainerBinding4 bind(@NonNull View rootView) {
        final int idFrameContent = R.id.clickable;

        FrameLayout frameContent = found(rootView, idFrameContent);
        return new FrameContainerBinding4(
                (ConstraintLayout) rootView,
                frameContent,
                (ConstraintLayout) rootView
        );
    }

    /**
     * Finds id below root and throws with its resource name when absent. The caller's assignment
     * decides the cast.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private static <T extends View> T found(@NonNull View root, int id) {
        T v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return v;
    }

    @NonNull
    public static FrameContainerBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. attachToParent true then adds the
     * view, which requires a non-null parent.
     */
    @NonNull
    public static FrameContainerBinding4 inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View v = inflater.inflate(R.layout.f50_bind_frame_container_3, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
