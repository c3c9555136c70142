/*
 * Binds a check-options layout rooted at a LinearLayoutCompat to seventeen typed children: ten
 * MaterialCheckBox views, six MaterialButton views and one AppCompatButton. bind resolves them one
 * at a time, in the order the constructor takes them, and stops at the first id with no matching
 * descendant. The id variable still holds that id and is turned into a resource name for the
 * thrown NullPointerException. Nothing is inflated here, so callers pass a root view that already
 * exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources2.IdIds;

public final class CheckOptionsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialCheckBox checkOptionFirst;

    public final MaterialButton checkButtonFirst;

    public final AppCompatButton checkActionButton;

    public final MaterialButton checkButtonSecond;

    /**
     * primaryText is typed as a MaterialButton, so the view carrying IdIds.primaryText in this
     * layout must be a MaterialButton. TwoTextBinding reads the same id as an AppCompatTextView
     * from its own root.
     */
    public final MaterialButton primaryText;

    public final MaterialCheckBox checkOptionSecond;

    public final MaterialCheckBox checkOptionThird;

    public final MaterialCheckBox checkOptionFourth;

    public final MaterialCheckBox checkOptionFifth;

    public final MaterialCheckBox check1;

    public final MaterialCheckBox check2;

    public final MaterialCheckBox check3;

    public final MaterialCheckBox check4;

    public final MaterialCheckBox check5;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final MaterialButton button3;

    /**
     * The constructor is private, so instances come only from bind. Every argument has passed a
     * null check by the time it is called, and the fields never change afterward.
     */
    private CheckOptionsBinding(LinearLayoutCompat rootView, MaterialCheckBox checkOptionFirst,
            MaterialButton checkButtonFirst, AppCompatButton checkActionButton, MaterialButton checkButtonSecond,
            MaterialButton primaryText, MaterialCheckBox checkOptionSecond, MaterialCheckBox checkOptionThird,
            MaterialCheckBox checkOptionFourth, MaterialCheckBox checkOptionFifth,
            MaterialCheckBox check1, MaterialCheckBox check2, MaterialCheckBox check3,
            MaterialCheckBox check4, MaterialCheckBox check5, MaterialButton button1,
            MaterialButton button2, MaterialButton button3) {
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
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.check4 = check4;
        this.check5 = check5;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static CheckOptionsBinding bind(View rootView) {
        int id;
        // Each lookup below assigns id before searching, so a break leaves id naming the view that
        // was absent. For example, if the first four views are found and primaryText is not, the
        // message is built from IdIds.primaryText and no later view is searched.
        missingId: {
            id = IdIds.checkOptionFirst;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to the declared type at this assignment, so a view of another class
            // under this id throws ClassCastException instead of reaching the null check.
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

            // From here on, the five check boxes and three buttons are looked up by R.id constants
            // rather than IdIds. They follow the same rule of stopping at the first missing view.
            id = R.id.check_options_check1;
            MaterialCheckBox check1 = ViewBindings.findChildViewById(rootView, id);
            if (check1 == null) {
                break missingId;
            }

            id = R.id.check_options_check2;
            MaterialCheckBox check2 = ViewBindings.findChildViewById(rootView, id);
            if (check2 == null) {
                break missingId;
            }

            id = R.id.check_options_check3;
            MaterialCheckBox check3 = ViewBindings.findChildViewById(rootView, id);
            if (check3 == null) {
                break missingId;
            }

            id = R.id.check_options_check4;
            MaterialCheckBox check4 = ViewBindings.findChildViewById(rootView, id);
            if (check4 == null) {
                break missingId;
            }

            id = R.id.check_options_check5;
            MaterialCheckBox check5 = ViewBindings.findChildViewById(rootView, id);
            if (check5 == null) {
                break missingId;
            }

            id = R.id.check_options_button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.check_options_button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.check_options_button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            // The arguments must match the constructor's parameter order exactly. Many
            // neighbouring parameters share a type, so swapping two check boxes here would still
            // compile but would bind the fields to the wrong views.
            return new CheckOptionsBinding((LinearLayoutCompat) rootView, checkOptionFirst, checkButtonFirst,
                    checkActionButton, checkButtonSecond, primaryText, checkOptionSecond, checkOptionThird,
                    checkOptionFourth, checkOptionFifth, check1, check2, check3, check4, check5, button1, button2, button3);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text identifies the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers never receive a partly
        // bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
