/*
 * Binds a text-row layout rooted at a LinearLayoutCompat to six AppCompatTextView children. bind
 * resolves primaryText and secondaryText through IdIds, then four more through R.id. It throws a
 * NullPointerException naming the first id with no matching descendant, before the root is cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class TwoTextBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * IdIds.primaryText is also read by CheckOptionsBinding, which expects a MaterialButton there.
     * In this layout the view under that id must be an AppCompatTextView, or the lookup throws
     * ClassCastException.
     */
    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public final AppCompatTextView label;

    public final AppCompatTextView value;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    /**
     * All six text fields share one type, so the constructor's parameter order is the only thing
     * tying each argument to its field.
     */
    private TwoTextBinding(LinearLayoutCompat rootView, AppCompatTextView primaryText, AppCompatTextView secondaryText,
            AppCompatTextView label, AppCompatTextView value, AppCompatTextView labelText,
            AppCompatTextView valueText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.label = label;
        this.value = value;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Every child is an AppCompatTextView, so the type casts cannot catch two ids being confused;
     * only a missing id produces an error. For example, if label and value exist but labelText
     * does not, id is R.id.two_text_label_text at the break, and the message names it.
     */
    public static TwoTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.primaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = IdIds.secondaryText;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.two_text_label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.two_text_value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.two_text_label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.two_text_value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new TwoTextBinding((LinearLayoutCompat) rootView, primaryText, secondaryText, label, value, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
