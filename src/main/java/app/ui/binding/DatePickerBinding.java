/*
 * Binds a layout with a MaterialButton and a DatePicker under a LinearLayoutCompat root. inflate
 * builds it from ColorIds.date_picker and hands the root to bind. bind finds the button and then
 * the picker, and throws with the id of the first one it cannot find. It also exposes the root as
 * the section field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;

public final class DatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final DatePicker picker;

    /**
     * The same object as root, assigned from the cast rootView.
     */
    @NonNull
    public final LinearLayoutCompat section;

    private DatePickerBinding(@NonNull LinearLayoutCompat root, @NonNull MaterialButton button,
        @NonNull DatePicker picker, @NonNull LinearLayoutCompat section) {
        this.root = root;
        this.button = button;
        this.picker = picker;
        this.section = section;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * This class has no inflate overload without a parent, so callers pass null and false to skip
     * attaching.
     */
    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that parent only shapes layout params.
        // attachToParent then decides whether addView runs, and that requires a non-null parent.
        View root = inflater.inflate(ColorIds.date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // picker_button is checked before date_picker. If both are absent, the message names
        // picker_button.
        missingId: {
            id = IdIds.picker_button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdIds.date_picker;
            DatePicker picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            // No lookup is done for section. It reuses the root, which must be a
            // LinearLayoutCompat for this cast to succeed.
            LinearLayoutCompat section = (LinearLayoutCompat) rootView;

            return new DatePickerBinding((LinearLayoutCompat) rootView, button, picker, section);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
