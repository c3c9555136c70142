/*
 * Builds or wraps a layout that pairs a CalendarPicker with four MaterialButtons and an
 * AppCompatButton, and gives typed access to each of them. inflate creates the view tree from
 * ColorIds.calendar_picker, optionally attaches it, then passes its root to bind. bind resolves
 * six children in a fixed order and throws on the first one that is absent. All fields are set
 * once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

import com.ixbedor.mobile30.optumbank.calendarpicker.CalendarPicker;
import com.google.android.material.button.MaterialButton;

public final class CalendarPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final MaterialButton first;

    @NonNull
    public final MaterialButton second;

    @NonNull
    public final CalendarPicker calendar;

    @NonNull
    public final AppCompatButton confirm;

    @NonNull
    public final MaterialButton third;

    /**
     * Resolved from IdIds.label, so it holds whichever MaterialButton carries that id in this
     * layout.
     */
    @NonNull
    public final MaterialButton fourth;

    private CalendarPickerBinding(@NonNull LinearLayoutCompat root,
        @NonNull MaterialButton first, @NonNull MaterialButton second,
        @NonNull CalendarPicker calendar, @NonNull AppCompatButton confirm,
        @NonNull MaterialButton third, @NonNull MaterialButton fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.calendar = calendar;
        this.confirm = confirm;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Passing parent with attachToRoot false lets the inflater derive layout params from parent
     * without adding the view, and addView does the attaching afterwards. When attachToParent is
     * true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ColorIds.calendar_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a child is missing, the exception is thrown while the root
        // is already inside parent.
        return bind(root);
    }

    @NonNull
    public static CalendarPickerBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // Lookups run in the order first_button, second_button, calendar, confirm, third_button,
        // label. Only the first absent id is reported: if both calendar and confirm are missing,
        // the message names calendar.
        missingId: {
            id = IdIds.first_button;
            MaterialButton first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = IdIds.second_button;
            MaterialButton second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = IdIds.calendar;
            CalendarPicker calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = IdIds.confirm;
            AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = IdIds.third_button;
            MaterialButton third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            id = IdIds.label;
            MaterialButton fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat here. A root of another type fails with
            // ClassCastException, not with the missing-view message.
            return new CalendarPickerBinding((LinearLayoutCompat) rootView, first, second, calendar,
                confirm, third, fourth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
