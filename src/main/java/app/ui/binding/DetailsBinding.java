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
 * Binds the details screen: seven text views, two sections, a button, and seven included
 * sub-layouts, each wrapped in its own binding class.
 */
public final class DetailsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat detailsFirstSection;

    public final MaterialButton detailsButton;

    /**
     * Nested bindings expose the children of the included layout through their own fields, for
     * example detailsContainer.containerTitle.
     */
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

    private DetailsBinding(LinearLayoutCompat rootView, LinearLayoutCompat detailsFirstSection,
            MaterialButton detailsButton, CardTextImageBinding detailsCardTextImage,
            ButtonTextBinding detailsButtonText, ContainerBinding detailsContainer,
            LinearLayoutCompat detailsSecondSection, AppCompatTextView detailsFirstText,
            AppCompatTextView detailsSecondText, AppCompatTextView detailsThirdText,
            AppCompatTextView detailsFourthText, AppCompatTextView detailsFifthText,
            SingleButtonBinding2 detailsSingleButton, ActionBarBinding detailsFirstActionBar,
            ActionBarBinding detailsSecondActionBar, CardSummaryBinding detailsCardSummary,
            AppCompatTextView detailsSixthText, AppCompatTextView detailsSeventhText) {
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
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the details root comes back, then added to the parent only if
        // asked; a null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(ColorIds.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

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
            // An included layout is found as a plain View by the id on its root, then handed to
            // the nested bind, which casts it and searches inside it.
            View detailsCardTextImageView = ViewBindings.findChildViewById(rootView, id);
            if (detailsCardTextImageView == null) {
                break missingId;
            }

            // A child missing inside the include throws from the nested bind, naming that child,
            // before any later view here is checked. The id held here is not used for that error.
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

            // ContainerBinding casts its root to RelativeLayout, so the view with this id must be
            // one, or the nested bind throws ClassCastException.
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

            SingleButtonBinding2 detailsSingleButton = SingleButtonBinding2.bind(detailsSingleButtonView);

            id = IdIds.detailsFirstActionBar;
            View detailsFirstActionBarView = ViewBindings.findChildViewById(rootView, id);
            if (detailsFirstActionBarView == null) {
                break missingId;
            }

            // Both action bars use ActionBarBinding, each bound from the view found by its own id,
            // giving two separate binding instances.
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

            // Like the other includes, this is bound in the middle of the sequence, so its own
            // missing children are reported ahead of the two text views that follow.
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

            // Arguments are positional and seven of them are AppCompatTextView, so their order
            // must match the constructor exactly or text lands in the wrong field.
            return new DetailsBinding((LinearLayoutCompat) rootView, detailsFirstSection, detailsButton,
                    detailsCardTextImage, detailsButtonText, detailsContainer, detailsSecondSection, detailsFirstText,
                    detailsSecondText, detailsThirdText, detailsFourthText, detailsFifthText, detailsSingleButton,
                    detailsFirstActionBar, detailsSecondActionBar, detailsCardSummary, detailsSixthText,
                    detailsSeventhText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
