/*
 * Binds a details screen rooted at a LinearLayoutCompat, combining plain child views with nested
 * bindings for included layouts. bind walks a fixed sequence of ids. For a direct widget it checks
 * the found view and keeps it. For an included layout it checks the found view and at once passes
 * it to that layout's own bind, and the result becomes a field. inflate is the entry point when
 * starting from a layout resource, while bind serves a view tree that already exists; any absent
 * direct id ends the walk with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ColorIds;
import app.resources2.IdIds;

/**
 * Thirteen of the twenty-eight child fields are nested binding objects rather than views. Callers
 * reach widgets inside an included layout through that binding's own fields, for example
 * detailsFirstActionBar.actionBarButton.
 */
public final class DetailsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * detailsFirstSection and detailsSecondSection are LinearLayoutCompat containers found by id
     * inside the root. They are distinct from rootView, which is the LinearLayoutCompat passed to
     * bind.
     */
    public final LinearLayoutCompat detailsFirstSection;

    public final MaterialButton detailsButton;

    public final CardTextImageBinding detailsCardTextImage;

    public final ButtonTextBinding detailsButtonText;

    public final ContainerBinding detailsContainer;

    public final LinearLayoutCompat detailsSecondSection;

    public final AppCompatTextView detailsFirstText;

    public final AppCompatTextView detailsSecondText;

    public final AppCompatTextView detailsThirdText;

    public final AppCompatTextView detailsFourthText;

    public final AppCompatTextView detailsFifthText;

    public final SingleButtonBinding2 detailsSingleButton;

    public final ActionBarBinding detailsFirstActionBar;

    public final ActionBarBinding detailsSecondActionBar;

    public final CardSummaryBinding detailsCardSummary;

    public final AppCompatTextView detailsSixthText;

    public final AppCompatTextView detailsSeventhText;

    public final AppCompatTextView text1;

    public final AppCompatTextView text3;

    public final AppCompatTextView text4;

    public final AppCompatTextView label2;

    public final MaterialButton button;

    public final CardTextImageBinding sectionOne;

    public final ContainerBinding sectionThree;

    public final SingleButtonBinding2 actionOne;

    public final SingleButtonBinding2 actionTwo;

    public final SingleButtonBinding2 controls;

    public final CardSummaryBinding footer;

    /**
     * The constructor is private, so only bind supplies arguments. The nested bindings it receives
     * already hold their own children, so this constructor only stores references.
     */
    private DetailsBinding(LinearLayoutCompat rootView, LinearLayoutCompat detailsFirstSection,
            MaterialButton detailsButton, CardTextImageBinding detailsCardTextImage,
            ButtonTextBinding detailsButtonText, ContainerBinding detailsContainer,
            LinearLayoutCompat detailsSecondSection, AppCompatTextView detailsFirstText,
            AppCompatTextView detailsSecondText, AppCompatTextView detailsThirdText,
            AppCompatTextView detailsFourthText, AppCompatTextView detailsFifthText,
            SingleButtonBinding2 detailsSingleButton, ActionBarBinding detailsFirstActionBar,
            ActionBarBinding detailsSecondActionBar, CardSummaryBinding detailsCardSummary,
            AppCompatTextView detailsSixthText, AppCompatTextView detailsSeventhText,
            AppCompatTextView text1, AppCompatTextView text3, AppCompatTextView text4,
            AppCompatTextView label2, MaterialButton button, CardTextImageBinding sectionOne,
            ContainerBinding sectionThree, SingleButtonBinding2 actionOne,
            SingleButtonBinding2 actionTwo, SingleButtonBinding2 controls,
            CardSummaryBinding footer) {
        this.rootView = rootView;
        this.detailsFirstSection = detailsFirstSection;
        this.detailsButton = detailsButton;
        this.detailsCardTextImage = detailsCardTextImage;
        this.detailsButtonText = detailsButtonText;
        this.detailsContainer = detailsContainer;
        this.detailsSecondSection = detailsSecondSection;
        this.detailsFirstText = detailsFirstText;
        this.detailsSecondText = detailsSecondText;
        this.detailsThirdText = detailsThirdText;
        this.detailsFourthText = detailsFourthText;
        this.detailsFifthText = detailsFifthText;
        this.detailsSingleButton = detailsSingleButton;
        this.detailsFirstActionBar = detailsFirstActionBar;
        this.detailsSecondActionBar = detailsSecondActionBar;
        this.detailsCardSummary = detailsCardSummary;
        this.detailsSixthText = detailsSixthText;
        this.detailsSeventhText = detailsSeventhText;
        this.text1 = text1;
        this.text3 = text3;
        this.text4 = text4;
        this.label2 = label2;
        this.button = button;
        this.sectionOne = sectionOne;
        this.sectionThree = sectionThree;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.controls = controls;
        this.footer = footer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This inflates ColorIds.details against parent without attaching it. The returned View is
        // therefore the details root, which bind casts to LinearLayoutCompat; attaching through
        // inflate would return the parent instead.
        View root = inflater.inflate(ColorIds.details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The view is added before bind
            // runs, so if bind throws, the view is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any view but expects the details root. The final cast succeeds only if that
     * root is a LinearLayoutCompat, and the lookups ignore the root's own id.
     */
    public static DetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.detailsFirstSection;
            LinearLayoutCompat detailsFirstSection = ViewBindings.findChildViewById(rootView, id);
            if (detailsFirstSection == null) {
                break missingId;
            }

            id = IdIds.detailsButton;
            MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            id = IdIds.detailsCardTextImage;
            // Included layouts are fetched as a plain View, because only their own binding class
            // knows their inner types. The null check here covers the include itself, and its
            // contents are left to CardTextImageBinding.bind.
            View detailsCardTextImageView = ViewBindings.findChildViewById(rootView, id);
            if (detailsCardTextImageView == null) {
                break missingId;
            }

            // The nested bind runs before the next lookup. Anything it throws therefore surfaces
            // before detailsButtonText or any later id is checked.
            CardTextImageBinding detailsCardTextImage = CardTextImageBinding.bind(detailsCardTextImageView);

            id = IdIds.detailsButtonText;
            View detailsButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailsButtonTextView == null) {
                break missingId;
            }

            ButtonTextBinding detailsButtonText = ButtonTextBinding.bind(detailsButtonTextView);

            id = IdIds.detailsContainer;
            View detailsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainerView == null) {
                break missingId;
            }

            // ContainerBinding.bind receives the include root here and applies its own cast and
            // lookups. That view must be a RelativeLayout holding all eight of ContainerBinding's
            // child ids.
            ContainerBinding detailsContainer = ContainerBinding.bind(detailsContainerView);

            id = IdIds.detailsSecondSection;
            LinearLayoutCompat detailsSecondSection = ViewBindings.findChildViewById(rootView, id);
            if (detailsSecondSection == null) {
                break missingId;
            }

            id = IdIds.detailsFirstText;
            AppCompatTextView detailsFirstText = ViewBindings.findChildViewById(rootView, id);
            if (detailsFirstText == null) {
                break missingId;
            }

            id = IdIds.detailsSecondText;
            AppCompatTextView detailsSecondText = ViewBindings.findChildViewById(rootView, id);
            if (detailsSecondText == null) {
                break missingId;
            }

            id = IdIds.detailsThirdText;
            AppCompatTextView detailsThirdText = ViewBindings.findChildViewById(rootView, id);
            if (detailsThirdText == null) {
                break missingId;
            }

            id = IdIds.detailsFourthText;
            AppCompatTextView detailsFourthText = ViewBindings.findChildViewById(rootView, id);
            if (detailsFourthText == null) {
                break missingId;
            }

            id = IdIds.detailsFifthText;
            AppCompatTextView detailsFifthText = ViewBindings.findChildViewById(rootView, id);
            if (detailsFifthText == null) {
                break missingId;
            }

            id = IdIds.detailsSingleButton;
            View detailsSingleButtonView = ViewBindings.findChildViewById(rootView, id);
            if (detailsSingleButtonView == null) {
                break missingId;
            }

            // SingleButtonBinding2 is bound four times in this method: here and for actionOne,
            // actionTwo and controls. Each time it is bound against a separate include root.
            SingleButtonBinding2 detailsSingleButton = SingleButtonBinding2.bind(detailsSingleButtonView);

            id = IdIds.detailsFirstActionBar;
            View detailsFirstActionBarView = ViewBindings.findChildViewById(rootView, id);
            if (detailsFirstActionBarView == null) {
                break missingId;
            }

            // ActionBarBinding.bind searches only inside this include, so its button and divider
            // ids resolve to this bar, not to the second bar bound next. A missing divider here
            // throws from ActionBarBinding with that divider's name, not from this method's error
            // path.
            ActionBarBinding detailsFirstActionBar = ActionBarBinding.bind(detailsFirstActionBarView);

            id = IdIds.detailsSecondActionBar;
            View detailsSecondActionBarView = ViewBindings.findChildViewById(rootView, id);
            if (detailsSecondActionBarView == null) {
                break missingId;
            }

            ActionBarBinding detailsSecondActionBar = ActionBarBinding.bind(detailsSecondActionBarView);

            id = IdIds.detailsCardSummary;
            View detailsCardSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (detailsCardSummaryView == null) {
                break missingId;
            }

            CardSummaryBinding detailsCardSummary = CardSummaryBinding.bind(detailsCardSummaryView);

            id = IdIds.detailsSixthText;
            AppCompatTextView detailsSixthText = ViewBindings.findChildViewById(rootView, id);
            if (detailsSixthText == null) {
                break missingId;
            }

            id = IdIds.detailsSeventhText;
            AppCompatTextView detailsSeventhText = ViewBindings.findChildViewById(rootView, id);
            if (detailsSeventhText == null) {
                break missingId;
            }

            // From here on the ids are R.id constants. The lookups keep the same rule of stopping
            // at the first missing id.
            id = R.id.details_text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.details_text3;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.details_text4;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.details_label2;
            AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            // button and detailsButton come from different ids, so they are always different
            // views.
            id = R.id.details_button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.details_section_one;
            View sectionOneView = ViewBindings.findChildViewById(rootView, id);
            if (sectionOneView == null) {
                break missingId;
            }
            CardTextImageBinding sectionOne = CardTextImageBinding.bind(sectionOneView);

            id = R.id.details_section_three;
            View sectionThreeView = ViewBindings.findChildViewById(rootView, id);
            if (sectionThreeView == null) {
                break missingId;
            }
            // ContainerBinding is bound a second time here, against the details_section_three
            // include. sectionThree and detailsContainer therefore each hold their own set of
            // container views and root.
            ContainerBinding sectionThree = ContainerBinding.bind(sectionThreeView);

            id = R.id.details_action_one;
            View actionOneView = ViewBindings.findChildViewById(rootView, id);
            if (actionOneView == null) {
                break missingId;
            }
            SingleButtonBinding2 actionOne = SingleButtonBinding2.bind(actionOneView);

            id = R.id.details_action_two;
            View actionTwoView = ViewBindings.findChildViewById(rootView, id);
            if (actionTwoView == null) {
                break missingId;
            }
            SingleButtonBinding2 actionTwo = SingleButtonBinding2.bind(actionTwoView);

            id = R.id.details_controls;
            View controlsView = ViewBindings.findChildViewById(rootView, id);
            if (controlsView == null) {
                break missingId;
            }
            SingleButtonBinding2 controls = SingleButtonBinding2.bind(controlsView);

            id = R.id.details_footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // footer is the second CardSummaryBinding, after detailsCardSummary. It is the last
            // lookup, so reaching the constructor means every direct id was found and every nested
            // bind returned.
            CardSummaryBinding footer = CardSummaryBinding.bind(footerView);

            // The twenty-nine arguments must follow the constructor's order. Many neighbours share
            // a type, such as AppCompatTextView or SingleButtonBinding2, so a swap would still
            // compile but would bind fields to the wrong views.
            return new DetailsBinding((LinearLayoutCompat) rootView, detailsFirstSection, detailsButton,
                    detailsCardTextImage, detailsButtonText, detailsContainer, detailsSecondSection, detailsFirstText,
                    detailsSecondText, detailsThirdText, detailsFourthText, detailsFifthText, detailsSingleButton,
                    detailsFirstActionBar, detailsSecondActionBar, detailsCardSummary, detailsSixthText,
                    detailsSeventhText, text1, text3, text4, label2, button, sectionOne, sectionThree, actionOne, actionTwo, controls, footer);
        }
        // Only ids checked directly in this method reach this line. The nested binds are never the
        // source of the id reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
