/*
 * Binds a radio-options layout rooted at a LinearLayoutCompat to twenty-five typed children:
 * fourteen radio buttons, two RadioGroup containers, eight MaterialButton views and one
 * AppCompatButton. bind looks them up one by one in constructor order, with no inflate step. The
 * first absent id stops the sequence and becomes a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.resources2.IdIds;

public final class RadioOptionsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialRadioButton optionRadioFirst;

    public final MaterialButton optionButtonFirst;

    public final MaterialButton optionButtonSecond;

    public final AppCompatButton optionsActionButton;

    public final MaterialButton optionButtonThird;

    public final MaterialButton optionButtonFourth;

    public final MaterialRadioButton optionRadioSecond;

    public final MaterialRadioButton optionRadioThird;

    public final MaterialRadioButton optionRadioFourth;

    public final MaterialRadioButton optionRadioFifth;

    public final MaterialRadioButton optionRadioSixth;

    /**
     * The group is a field separate from its radio buttons. bind does not check that any radio
     * button is a child of this group, only that each id exists somewhere under the root.
     */
    public final RadioGroup optionRadioGroup;

    public final MaterialRadioButton optionRadioSeventh;

    /**
     * radioGroup and optionRadioGroup come from different ids, so they are two different
     * RadioGroup views.
     */
    public final RadioGroup radioGroup;

    public final MaterialRadioButton radio1;

    public final MaterialRadioButton radio2;

    public final MaterialRadioButton radio3;

    public final MaterialRadioButton radio4;

    public final MaterialRadioButton radio5;

    public final MaterialRadioButton radio6;

    public final MaterialRadioButton radio7;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final MaterialButton button3;

    public final MaterialButton button4;

    /**
     * The constructor is private and takes twenty-six parameters, including the root. Only bind
     * calls it, and every argument has passed a null check by then.
     */
    private RadioOptionsBinding(LinearLayoutCompat rootView, MaterialRadioButton optionRadioFirst,
            MaterialButton optionButtonFirst, MaterialButton optionButtonSecond, AppCompatButton optionsActionButton,
            MaterialButton optionButtonThird, MaterialButton optionButtonFourth, MaterialRadioButton optionRadioSecond,
            MaterialRadioButton optionRadioThird, MaterialRadioButton optionRadioFourth,
            MaterialRadioButton optionRadioFifth, MaterialRadioButton optionRadioSixth, RadioGroup optionRadioGroup,
            MaterialRadioButton optionRadioSeventh,
            RadioGroup radioGroup, MaterialRadioButton radio1, MaterialRadioButton radio2,
            MaterialRadioButton radio3, MaterialRadioButton radio4, MaterialRadioButton radio5,
            MaterialRadioButton radio6, MaterialRadioButton radio7, MaterialButton button1,
            MaterialButton button2, MaterialButton button3, MaterialButton button4) {
        this.rootView = rootView;
        this.optionRadioFirst = optionRadioFirst;
        this.optionButtonFirst = optionButtonFirst;
        this.optionButtonSecond = optionButtonSecond;
        this.optionsActionButton = optionsActionButton;
        this.optionButtonThird = optionButtonThird;
        this.optionButtonFourth = optionButtonFourth;
        this.optionRadioSecond = optionRadioSecond;
        this.optionRadioThird = optionRadioThird;
        this.optionRadioFourth = optionRadioFourth;
        this.optionRadioFifth = optionRadioFifth;
        this.optionRadioSixth = optionRadioSixth;
        this.optionRadioGroup = optionRadioGroup;
        this.optionRadioSeventh = optionRadioSeventh;
        this.radioGroup = radioGroup;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * bind expects the radio-options root itself. The final cast needs a LinearLayoutCompat, and
     * the lookups ignore the root's own id.
     */
    public static RadioOptionsBinding bind(View rootView) {
        int id;
        // The labeled block gives all twenty-five lookups one shared exit, and a break leaves id
        // set to the id just tried. For example, if everything through optionRadioSixth is found
        // but optionRadioGroup is not, the message is built from IdIds.optionRadioGroup, and
        // optionRadioSeventh is never searched.
        missingId: {
            id = IdIds.optionRadioFirst;
            MaterialRadioButton optionRadioFirst = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioFirst == null) {
                break missingId;
            }

            id = IdIds.optionButtonFirst;
            MaterialButton optionButtonFirst = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonFirst == null) {
                break missingId;
            }

            id = IdIds.optionButtonSecond;
            MaterialButton optionButtonSecond = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonSecond == null) {
                break missingId;
            }

            id = IdIds.optionsActionButton;
            // optionsActionButton is the only AppCompatButton field. A MaterialButton under this
            // id would still satisfy the cast, since MaterialButton extends AppCompatButton.
            AppCompatButton optionsActionButton = ViewBindings.findChildViewById(rootView, id);
            if (optionsActionButton == null) {
                break missingId;
            }

            id = IdIds.optionButtonThird;
            MaterialButton optionButtonThird = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonThird == null) {
                break missingId;
            }

            id = IdIds.optionButtonFourth;
            MaterialButton optionButtonFourth = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonFourth == null) {
                break missingId;
            }

            id = IdIds.optionRadioSecond;
            MaterialRadioButton optionRadioSecond = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioSecond == null) {
                break missingId;
            }

            id = IdIds.optionRadioThird;
            MaterialRadioButton optionRadioThird = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioThird == null) {
                break missingId;
            }

            id = IdIds.optionRadioFourth;
            MaterialRadioButton optionRadioFourth = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioFourth == null) {
                break missingId;
            }

            id = IdIds.optionRadioFifth;
            MaterialRadioButton optionRadioFifth = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioFifth == null) {
                break missingId;
            }

            id = IdIds.optionRadioSixth;
            MaterialRadioButton optionRadioSixth = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioSixth == null) {
                break missingId;
            }

            id = IdIds.optionRadioGroup;
            // The group's type is checked by the cast at this assignment. A view of another class
            // under IdIds.optionRadioGroup throws ClassCastException rather than the missing-view
            // error.
            RadioGroup optionRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioGroup == null) {
                break missingId;
            }

            id = IdIds.optionRadioSeventh;
            MaterialRadioButton optionRadioSeventh = ViewBindings.findChildViewById(rootView, id);
            if (optionRadioSeventh == null) {
                break missingId;
            }

            // The second half of the sequence switches to R.id constants: one group, seven radio
            // buttons and four buttons, each still required.
            id = R.id.radio_options_radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // radio1 through radio7 are found under ids different from those of optionRadioFirst
            // through optionRadioSeventh, so the two sets are distinct views.
            id = R.id.radio_one;
            MaterialRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio_two;
            MaterialRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio_three;
            MaterialRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio_four;
            MaterialRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
            if (radio4 == null) {
                break missingId;
            }

            id = R.id.radio_five;
            MaterialRadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
            if (radio5 == null) {
                break missingId;
            }

            id = R.id.radio_six;
            MaterialRadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
            if (radio6 == null) {
                break missingId;
            }

            id = R.id.radio_seven;
            MaterialRadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
            if (radio7 == null) {
                break missingId;
            }

            // CheckOptionsBinding also has fields named button1 to button3. That class resolves
            // them under its own R.id constants, which differ from these, so the two sets never
            // name the same views.
            id = R.id.radio_options_button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.radio_options_button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.radio_options_button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.radio_options_button4;
            MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            // Argument order matters here. radio1 to radio7 and button1 to button4 are runs of the
            // same type, so a transposition would still compile but would bind the wrong views.
            return new RadioOptionsBinding((LinearLayoutCompat) rootView, optionRadioFirst, optionButtonFirst,
                    optionButtonSecond, optionsActionButton, optionButtonThird, optionButtonFourth, optionRadioSecond,
                    optionRadioThird, optionRadioFourth, optionRadioFifth, optionRadioSixth, optionRadioGroup,
                    optionRadioSeventh, radioGroup, radio1, radio2, radio3, radio4, radio5, radio6, radio7, button1, button2, button3, button4);
        }
        // The resource name reported here comes from whichever id was assigned last before the
        // break. A root with none of these views reports IdIds.optionRadioFirst, the first one
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
