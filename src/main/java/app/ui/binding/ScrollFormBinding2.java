/*
 * Binds the scroll_form layout, a RelativeLayout root carrying twenty-nine required entries. Seven
 * of them are plain views: the title, the row container, the action button, the progress
 * indicator, the scroll view, the step indicator and the legal info link. The rest are nested
 * bindings: nine ButtonTextBinding2 rows, two ActionToolbarBinding bars, one DividerListBinding,
 * nine TwoTextBinding rows and one RecyclerPanelBinding section. inflate builds the tree detached
 * and passes its root to bind. bind resolves each entry by id in one fixed order and wraps every
 * sub-layout as soon as its view is found. The object is constructed only when all entries are
 * present, and the first absent id ends the process with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * All fields are final and set once in the private constructor, so a binding never changes which
 * views it points to; to reach a different tree, bind its root anew.
 */
public final class ScrollFormBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Filled from the view under the row_container id.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * firstRow through ninthRow are ButtonTextBinding2 wrappers, each built from its own id,
     * first_row to ninth_row. In bind, lookups for other views such as the header, the action
     * button and the toggle are interleaved among them.
     */
    @NonNull
    public final ButtonTextBinding2 firstRow;

    /**
     * headerBinding and toolbar share the ActionToolbarBinding type but wrap different views,
     * found under the header and scroll_form2_toolbar ids respectively.
     */
    @NonNull
    public final ActionToolbarBinding headerBinding;

    @NonNull
    public final ButtonTextBinding2 secondRow;

    @NonNull
    public final ButtonTextBinding2 thirdRow;

    @NonNull
    public final ButtonTextBinding2 fourthRow;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A direct reference to the LinearProgressIndicator found under progress_bar, not a nested
     * binding.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final ButtonTextBinding2 fifthRow;

    /**
     * A DividerListBinding wrapper around the view under the toggle id.
     */
    @NonNull
    public final DividerListBinding toggleBinding;

    /**
     * Found under scroll_view. Like every entry, it is searched from the root down, so its
     * position in the hierarchy does not affect bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ButtonTextBinding2 sixthRow;

    @NonNull
    public final ButtonTextBinding2 seventhRow;

    @NonNull
    public final ButtonTextBinding2 eighthRow;

    @NonNull
    public final ButtonTextBinding2 ninthRow;

    @NonNull
    public final ActionToolbarBinding toolbar;

    /**
     * stepIndicator and legalInfoLink are plain text views; this class sets no text or click
     * handling on them.
     */
    @NonNull
    public final AppCompatTextView stepIndicator;

    @NonNull
    public final AppCompatTextView legalInfoLink;

    /**
     * providerRow through memoRow are nine TwoTextBinding wrappers, each on its own scroll_form2_
     * id, and bind resolves them in the order they are declared.
     */
    @NonNull
    public final TwoTextBinding providerRow;

    @NonNull
    public final TwoTextBinding amountRow;

    @NonNull
    public final TwoTextBinding serviceDateRow;

    @NonNull
    public final TwoTextBinding serviceCategoryRow;

    @NonNull
    public final TwoTextBinding serviceTypeRow;

    @NonNull
    public final TwoTextBinding serviceForRow;

    @NonNull
    public final TwoTextBinding descriptionRow;

    @NonNull
    public final TwoTextBinding invoiceRow;

    @NonNull
    public final TwoTextBinding memoRow;

    /**
     * Wraps the view under scroll_form2_receipts_section through RecyclerPanelBinding; it is the
     * last entry bind resolves.
     */
    @NonNull
    public final RecyclerPanelBinding receiptsSection;

    /**
     * Stores the thirty arguments with no checks; since bind has already rejected nulls, every
     * field is non-null once an instance exists. Argument order must match the call in bind
     * exactly, because many neighbours share a type and a swap would still compile.
     */
    private ScrollFormBinding2(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull LinearLayoutCompat contentLayout, @NonNull ButtonTextBinding2 firstRow,
            @NonNull ActionToolbarBinding headerBinding, @NonNull ButtonTextBinding2 secondRow,
            @NonNull ButtonTextBinding2 thirdRow, @NonNull ButtonTextBinding2 fourthRow,
            @NonNull MaterialButton actionButton, @NonNull LinearProgressIndicator progressBar,
            @NonNull ButtonTextBinding2 fifthRow, @NonNull DividerListBinding toggleBinding,
            @NonNull NestedScrollView scrollView, @NonNull ButtonTextBinding2 sixthRow,
            @NonNull ButtonTextBinding2 seventhRow, @NonNull ButtonTextBinding2 eighthRow,
            @NonNull ButtonTextBinding2 ninthRow,
            @NonNull ActionToolbarBinding toolbar, @NonNull AppCompatTextView stepIndicator,
            @NonNull AppCompatTextView legalInfoLink, @NonNull TwoTextBinding providerRow,
            @NonNull TwoTextBinding amountRow, @NonNull TwoTextBinding serviceDateRow,
            @NonNull TwoTextBinding serviceCategoryRow, @NonNull TwoTextBinding serviceTypeRow,
            @NonNull TwoTextBinding serviceForRow, @NonNull TwoTextBinding descriptionRow,
            @NonNull TwoTextBinding invoiceRow, @NonNull TwoTextBinding memoRow,
            @NonNull RecyclerPanelBinding receiptsSection) {
        // Assignments mirror the parameter list one for one. A new entry needs a field, a
        // parameter, an assignment here and an argument in the same position in bind's final call.
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstRow = firstRow;
        this.headerBinding = headerBinding;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.fifthRow = fifthRow;
        this.toggleBinding = toggleBinding;
        this.scrollView = scrollView;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.toolbar = toolbar;
        this.stepIndicator = stepIndicator;
        this.legalInfoLink = legalInfoLink;
        this.providerRow = providerRow;
        this.amountRow = amountRow;
        this.serviceDateRow = serviceDateRow;
        this.serviceCategoryRow = serviceCategoryRow;
        this.serviceTypeRow = serviceTypeRow;
        this.serviceForRow = serviceForRow;
        this.descriptionRow = descriptionRow;
        this.invoiceRow = invoiceRow;
        this.memoRow = memoRow;
        this.receiptsSection = receiptsSection;
    }

    /**
     * Returns the RelativeLayout given to bind; the roots of all nested bindings are descendants
     * of it, since each was found by searching below it.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than parent;
        // parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        // Attaching by hand needs a non-null parent; when attachToParent is false, parent may be
        // null and the root is returned unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's own top view, whether or not it was just attached.
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding2 bind(@NonNull View rootView) {
        // Every step first stores the id in id and then searches for it, so whenever a check
        // fails, id names exactly the missing view.
        int id = R.id.title_text;
        // findChildViewById searches the descendants of rootView and yields null for an id not
        // present, which sends control past all the nested blocks to the throw.
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // The view under row_container must be a LinearLayoutCompat, or the assignment fails
            // with ClassCastException rather than producing null.
            id = R.id.row_container;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.first_row;
                // Row views are fetched as plain View objects; each is handed to
                // ButtonTextBinding2.bind only after its null check, because that call needs a
                // real view.
                View firstRow = ViewBindings.findChildViewById(rootView, id);
                if (firstRow != null) {
                    // Wrapping happens at once, so any exception from ButtonTextBinding2.bind for
                    // the first row is thrown before the header and later ids are checked.
                    ButtonTextBinding2 firstRow2 = ButtonTextBinding2.bind(firstRow);
                    id = R.id.header;
                    View headerBinding = ViewBindings.findChildViewById(rootView, id);
                    if (headerBinding != null) {
                        // The header is wrapped through ActionToolbarBinding, the same type used
                        // later for the toolbar entry.
                        ActionToolbarBinding headerBinding2 = ActionToolbarBinding.bind(headerBinding);
                        id = R.id.second_row;
                        View secondRow = ViewBindings.findChildViewById(rootView, id);
                        if (secondRow != null) {
                            // Only the wrapped row, held in the local whose name ends in 2, goes
                            // to the constructor; the raw view serves just the null check and the
                            // wrap.
                            ButtonTextBinding2 secondRow2 = ButtonTextBinding2.bind(secondRow);
                            id = R.id.third_row;
                            View thirdRow = ViewBindings.findChildViewById(rootView, id);
                            if (thirdRow != null) {
                                ButtonTextBinding2 thirdRow2 = ButtonTextBinding2.bind(thirdRow);
                                id = R.id.fourth_row;
                                View fourthRow = ViewBindings.findChildViewById(rootView, id);
                                if (fourthRow != null) {
                                    ButtonTextBinding2 fourthRow2 = ButtonTextBinding2.bind(fourthRow);
                                    // If the view under action_button is not a MaterialButton, the
                                    // assignment fails with ClassCastException rather than
                                    // returning null.
                                    id = R.id.action_button;
                                    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        // If progress_bar is missing, everything resolved before
                                        // it, including four wrapped rows and the header, has
                                        // already been built and is dropped when the method
                                        // throws.
                                        id = R.id.progress_bar;
                                        LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (progressBar != null) {
                                            id = R.id.fifth_row;
                                            View fifthRow = ViewBindings.findChildViewById(rootView, id);
                                            if (fifthRow != null) {
                                                ButtonTextBinding2 fifthRow2 = ButtonTextBinding2.bind(fifthRow);
                                                // The view under toggle is wrapped by
                                                // DividerListBinding, so toggleBinding exposes that
                                                // sub-layout rather than the raw view.
                                                id = R.id.toggle;
                                                View toggleBinding = ViewBindings.findChildViewById(rootView, id);
                                                if (toggleBinding != null) {
                                                    DividerListBinding toggleBinding2 = DividerListBinding
                                                            .bind(toggleBinding);
                                                    // The scroll view is checked after the toggle; if
                                                    // both are missing, the message names toggle because
                                                    // it comes first.
                                                    id = R.id.scroll_view;
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (scrollView != null) {
                                                        // Rows six to nine follow the same find, check and
                                                        // wrap steps as the earlier rows, one after another
                                                        // with nothing in between.
                                                        id = R.id.sixth_row;
                                                        View sixthRow = ViewBindings.findChildViewById(rootView, id);
                                                        if (sixthRow != null) {
                                                            ButtonTextBinding2 sixthRow2 = ButtonTextBinding2
                                                                    .bind(sixthRow);
                                                            id = R.id.seventh_row;
                                                            View seventhRow = ViewBindings.findChildViewById(rootView,
                                                                    id);
                                                            if (seventhRow != null) {
                                                                ButtonTextBinding2 seventhRow2 = ButtonTextBinding2
                                                                        .bind(seventhRow);
                                                                id = R.id.eighth_row;
                                                                View eighthRow = ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (eighthRow != null) {
                                                                    ButtonTextBinding2 eighthRow2 = ButtonTextBinding2
                                                                            .bind(eighthRow);
                                                                    // ninth_row is the last ButtonTextBinding2 row;
                                                                    // after it, every lookup uses an id with the
                                                                    // scroll_form2_ prefix.
                                                                    id = R.id.ninth_row;
                                                                    View ninthRow = ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (ninthRow != null) {
                                                                        ButtonTextBinding2 ninthRow2 = ButtonTextBinding2
                                                                                .bind(ninthRow);
                                                                        // The second ActionToolbarBinding comes from
                                                                        // scroll_form2_toolbar; it wraps a view other than
                                                                        // the one under header and is kept in its own field.
                                                                        id = R.id.scroll_form2_toolbar;
                                                                        View toolbarView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbarView != null) {
                                                                            ActionToolbarBinding toolbar = ActionToolbarBinding.bind(toolbarView);
                                                                            // The step indicator and the legal info link are
                                                                            // plain AppCompatTextView lookups that sit between
                                                                            // the toolbar and the TwoTextBinding rows.
                                                                            id = R.id.scroll_form2_step_indicator;
                                                                            AppCompatTextView stepIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                            if (stepIndicator != null) {
                                                                                id = R.id.scroll_form2_legal_info_link;
                                                                                AppCompatTextView legalInfoLink = ViewBindings.findChildViewById(rootView, id);
                                                                                if (legalInfoLink != null) {
                                                                                    // From here nine TwoTextBinding rows are resolved in
                                                                                    // this order: provider, amount, service date,
                                                                                    // service category, service type, service for,
                                                                                    // description, invoice, memo. Each view is wrapped
                                                                                    // right after its null check.
                                                                                    id = R.id.scroll_form2_provider_row;
                                                                                    View providerRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (providerRowView != null) {
                                                                                        TwoTextBinding providerRow = TwoTextBinding.bind(providerRowView);
                                                                                        id = R.id.scroll_form2_amount_row;
                                                                                        View amountRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (amountRowView != null) {
                                                                                            TwoTextBinding amountRow = TwoTextBinding.bind(amountRowView);
                                                                                            // For example, if scroll_form2_service_date_row and
                                                                                            // scroll_form2_memo_row are both absent, the
                                                                                            // provider and amount rows bind normally and the
                                                                                            // method throws at the service date row, so memo is
                                                                                            // never checked.
                                                                                            id = R.id.scroll_form2_service_date_row;
                                                                                            View serviceDateRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (serviceDateRowView != null) {
                                                                                                TwoTextBinding serviceDateRow = TwoTextBinding.bind(serviceDateRowView);
                                                                                                id = R.id.scroll_form2_service_category_row;
                                                                                                View serviceCategoryRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (serviceCategoryRowView != null) {
                                                                                                    TwoTextBinding serviceCategoryRow = TwoTextBinding.bind(serviceCategoryRowView);
                                                                                                    id = R.id.scroll_form2_service_type_row;
                                                                                                    View serviceTypeRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (serviceTypeRowView != null) {
                                                                                                        TwoTextBinding serviceTypeRow = TwoTextBinding.bind(serviceTypeRowView);
                                                                                                        id = R.id.scroll_form2_service_for_row;
                                                                                                        View serviceForRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (serviceForRowView != null) {
                                                                                                            TwoTextBinding serviceForRow = TwoTextBinding.bind(serviceForRowView);
                                                                                                            id = R.id.scroll_form2_description_row;
                                                                                                            View descriptionRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (descriptionRowView != null) {
                                                                                                                TwoTextBinding descriptionRow = TwoTextBinding.bind(descriptionRowView);
                                                                                                                id = R.id.scroll_form2_invoice_row;
                                                                                                                View invoiceRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (invoiceRowView != null) {
                                                                                                                    TwoTextBinding invoiceRow = TwoTextBinding.bind(invoiceRowView);
                                                                                                                    id = R.id.scroll_form2_memo_row;
                                                                                                                    View memoRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (memoRowView != null) {
                                                                                                                        TwoTextBinding memoRow = TwoTextBinding.bind(memoRowView);
                                                                                                                        // The receipts section is the twenty-ninth and last
                                                                                                                        // lookup; its RecyclerPanelBinding wrapper completes
                                                                                                                        // the set.
                                                                                                                        id = R.id.scroll_form2_receipts_section;
                                                                                                                        View receiptsSectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (receiptsSectionView != null) {
                                                                                                                            RecyclerPanelBinding receiptsSection = RecyclerPanelBinding.bind(receiptsSectionView);
                                                                                                                            // The RelativeLayout cast happens only here, so a
                                                                                                                            // root of another type is caught only after all
                                                                                                                            // twenty-nine lookups and nested binds succeed,
                                                                                                                            // failing with ClassCastException.
                                                                                                                            return new ScrollFormBinding2(
                                                                                                                                    (RelativeLayout) rootView, titleText,
                                                                                                                                    contentLayout, firstRow2, headerBinding2,
                                                                                                                                    secondRow2, thirdRow2, fourthRow2,
                                                                                                                                    actionButton, progressBar, fifthRow2,
                                                                                                                                    toggleBinding2, scrollView, sixthRow2,
                                                                                                                                    seventhRow2, eighthRow2, ninthRow2, toolbar, stepIndicator, legalInfoLink, providerRow, amountRow, serviceDateRow, serviceCategoryRow, serviceTypeRow, serviceForRow, descriptionRow, invoiceRow, memoRow, receiptsSection);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the twenty-nine checks fails; getResourceName converts the
        // numeric id into its resource name. For example, a missing scroll_form2_amount_row gives
        // a message ending with that name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
