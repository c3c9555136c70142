/*
 * Wraps a LinearLayoutCompat root holding three MaterialCheckBox children and four buttons: three
 * MaterialButtons and one AppCompatButton. bind resolves the seven children one after another, in
 * the constructor's argument order, and stops at the first one not found. Only then does it cast
 * the root and construct the holder, whose public fields give direct access to each view. A
 * missing view ends in a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckboxOptionsBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final MaterialCheckBox firstCheckBox;

    public final MaterialButton firstButton;

    public final AppCompatButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialCheckBox secondCheckBox;

    public final MaterialCheckBox thirdCheckBox;

    public final MaterialButton fourthButton;

    private CheckboxOptionsBinding(LinearLayoutCompat root, MaterialCheckBox firstCheckBox, MaterialButton firstButton,
            AppCompatButton secondButton, MaterialButton thirdButton, MaterialCheckBox secondCheckBox,
            MaterialCheckBox thirdCheckBox, MaterialButton fourthButton) {
        this.root = root;
        this.firstCheckBox = firstCheckBox;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthButton = fourthButton;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Each findChildViewById result is assigned to a typed local. A child that exists under the id
     * but has another class therefore fails with ClassCastException rather than the
     * NullPointerException below.
     */
    public static CheckboxOptionsBinding bind(View rootView) {
        int id;
        // Because of the nesting, a later lookup runs only if every earlier one succeeded, and id
        // is left at the first absent view. For example, if the checkbox for IdIds.G1 and every
        // view after it are absent, id still holds IdIds.G1 when control breaks out, and that is
        // the name reported.
        missingId: {
            id = IdIds.I;
            MaterialCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox != null) {
                id = IdIds.R;
                MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = IdIds.T0;
                    AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = IdIds.z1;
                        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
                        if (thirdButton != null) {
                            id = IdIds.G1;
                            MaterialCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
                            if (secondCheckBox != null) {
                                id = IdIds.V1;
                                MaterialCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
                                if (thirdCheckBox != null) {
                                    id = IdIds.c2;
                                    MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthButton != null) {
                                        // The root cast happens only after all seven lookups pass,
                                        // so a root of another type surfaces as ClassCastException
                                        // only for otherwise complete layouts.
                                        return new CheckboxOptionsBinding((LinearLayoutCompat) rootView, firstCheckBox,
                                                firstButton, secondButton, thirdButton, secondCheckBox, thirdCheckBox,
                                                fourthButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
