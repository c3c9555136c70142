/*
 * Binds a settings-style row with an icon, a SwitchCompat and a label inside a LinearLayoutCompat
 * root supplied by the caller. bind resolves icon, toggle and switch_label in that order. It
 * throws with the resource name of the first one missing, and otherwise fills three final fields
 * that stay fixed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * The switch found under IdIds.toggle.
     */
    @NonNull
    public final SwitchCompat toggle;

    /**
     * Resolved from IdIds.switch_label.
     */
    @NonNull
    public final AppCompatTextView label;

    private SwitchRowBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon,
        @NonNull SwitchCompat toggle, @NonNull AppCompatTextView label) {
        this.root = root;
        this.icon = icon;
        this.toggle = toggle;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // A miss in any of the three lookups breaks out here, and id then holds the failing one.
        // If icon and label are both missing, icon is named.
        missingId: {
            id = IdIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdIds.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = IdIds.switch_label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException, which
            // the missing-view message does not cover.
            return new SwitchRowBinding((LinearLayoutCompat) rootView, icon, toggle, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
