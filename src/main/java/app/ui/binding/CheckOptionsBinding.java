package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources2.IdIds;

/**
 * Binds nine required views: five check boxes, three MaterialButtons and one AppCompatButton. bind
 * never returns a binding with any of them null.
 */
public final class CheckOptionsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialCheckBox checkOptionFirst;

    public final MaterialButton checkButtonFirst;

    public final AppCompatButton checkActionButton;

    public final MaterialButton checkButtonSecond;

    /**
     * Despite the name, this field is a MaterialButton. TwoTextBinding uses the same id constant
     * for an AppCompatTextView, which a MaterialButton also is, so one view can satisfy both.
     */
    public final MaterialButton primaryText;

    public final MaterialCheckBox checkOptionSecond;

    public final MaterialCheckBox checkOptionThird;

    public final MaterialCheckBox checkOptionFourth;

    public final MaterialCheckBox checkOptionFifth;

    private CheckOptionsBinding(LinearLayoutCompat rootView, MaterialCheckBox checkOptionFirst,
            MaterialButton checkButtonFirst, AppCompatButton checkActionButton, MaterialButton checkButtonSecond,
            MaterialButton primaryText, MaterialCheckBox checkOptionSecond, MaterialCheckBox checkOptionThird,
            MaterialCheckBox checkOptionFourth, MaterialCheckBox checkOptionFifth) {
        this.rootView = rootView;
        this.checkOptionFirst = checkOptionFirst;
        this.checkButtonFirst = checkButtonFirst;
        this.checkActionButton = checkActionButton;
        this.checkButtonSecond = checkButtonSecond;
        this.primaryText = primaryText;
        this.checkOptionSecond = checkOptionSecond;
        this.checkOptionThird = checkOptionThird;
        this.checkOptionFourth = checkOptionFourth;
        this.checkOptionFifth = checkOptionFifth;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The lookup order decides which missing id is reported. checkOptionFirst is searched before
     * the buttons and the other four check boxes after them.
     */
    public static CheckOptionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.checkOptionFirst;
            MaterialCheckBox checkOptionFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkOptionFirst == null) {
                break missingId;
            }

            id = IdIds.checkButtonFirst;
            MaterialButton checkButtonFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkButtonFirst == null) {
                break missingId;
            }

            id = IdIds.checkActionButton;
            AppCompatButton checkActionButton = ViewBindings.findChildViewById(rootView, id);
            if (checkActionButton == null) {
                break missingId;
            }

            id = IdIds.checkButtonSecond;
            MaterialButton checkButtonSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkButtonSecond == null) {
                break missingId;
            }

            // The cast to MaterialButton happens on assignment, so a plain text view under this id
            // throws ClassCastException instead of being reported missing.
            id = IdIds.primaryText;
            MaterialButton primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = IdIds.checkOptionSecond;
            MaterialCheckBox checkOptionSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkOptionSecond == null) {
                break missingId;
            }

            id = IdIds.checkOptionThird;
            MaterialCheckBox checkOptionThird = ViewBindings.findChildViewById(rootView, id);
            if (checkOptionThird == null) {
                break missingId;
            }

            id = IdIds.checkOptionFourth;
            MaterialCheckBox checkOptionFourth = ViewBindings.findChildViewById(rootView, id);
            if (checkOptionFourth == null) {
                break missingId;
            }

            id = IdIds.checkOptionFifth;
            MaterialCheckBox checkOptionFifth = ViewBindings.findChildViewById(rootView, id);
            if (checkOptionFifth == null) {
                break missingId;
            }

            // The constructor takes views by position and several share a type. Keep this argument
            // order in step with the constructor, or views land in the wrong fields.
            return new CheckOptionsBinding((LinearLayoutCompat) rootView, checkOptionFirst, checkButtonFirst,
                    checkActionButton, checkButtonSecond, primaryText, checkOptionSecond, checkOptionThird,
                    checkOptionFourth, checkOptionFifth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
