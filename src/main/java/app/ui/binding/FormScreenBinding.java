/*
 * Holds typed references to the form screen's views as final fields, resolved once from the
 * inflated tree. inflate creates the tree and passes it to bind. bind looks up each ID below the
 * root, binds the toolbar and footer includes through HeaderBinding and HelperTextBinding, and
 * feeds every result to the private constructor in a fixed positional order. Any required ID that
 * cannot be found stops binding with a NullPointerException naming the resource, so a partly
 * populated binding is never returned.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** View binding for {@code R.layout.f32_bind_form_screen_8}. */
public final class FormScreenBinding implements ViewBinding {

    /**
     * Root view cast from the view given to bind. It is returned by getRoot.
     */
    private final RelativeLayout rootLayout;

    /** Bound toolbar include. */
    @NonNull public final HeaderBinding toolbar;

    // --- Inputs & labels ---
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final AppCompatTextView nameLabel;
    @NonNull public final TextInputLayout nameLayout;

    @NonNull public final AppCompatTextView emailLabel;
    @NonNull public final TextInputEditText emailInput;

    @NonNull public final AppCompatTextView phoneLabel;
    @NonNull public final TextInputEditText phoneInput;

    @NonNull public final AppCompatTextView addressLabel;
    @NonNull public final TextInputLayout addressLayout;

    @NonNull public final AppCompatTextView notesLabel;
    @NonNull public final TextInputLayout notesLayout;

    // --- Actions & footer ---
    @NonNull public final MaterialButton submitButton;

    @NonNull public final NestedScrollView scrollView;
    @NonNull public final LinearLayoutCompat buttonRow;

    @NonNull public final HelperTextBinding footer;
    /**
     * email and mobileNUmber are resolved from their own IDs, form_screen_email and
     * form_screen_mobile_number, independently of emailInput and phoneInput. This class does not
     * link the two pairs.
     */
    @NonNull public final TextInputEditText email;
    @NonNull public final TextInputEditText mobileNUmber;
    @NonNull public final CoordinatorLayout snakbarLayout;

    /**
     * Only stores references and performs no lookups. Several parameters share a type: five
     * TextInputEditText, five AppCompatTextView and three TextInputLayout. A call that swaps two
     * of them still compiles and silently puts the wrong view in a field.
     */
    private FormScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull HeaderBinding toolbar,
            @NonNull TextInputEditText nameInput,
            @NonNull AppCompatTextView nameLabel,
            @NonNull TextInputLayout nameLayout,
            @NonNull AppCompatTextView emailLabel,
            @NonNull TextInputEditText emailInput,
            @NonNull AppCompatTextView phoneLabel,
            @NonNull TextInputEditText phoneInput,
            @NonNull AppCompatTextView addressLabel,
            @NonNull TextInputLayout addressLayout,
            @NonNull AppCompatTextView notesLabel,
            @NonNull TextInputLayout notesLayout,
            @NonNull MaterialButton submitButton,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayoutCompat buttonRow,
            @NonNull HelperTextBinding footer,
            @NonNull TextInputEditText email, @NonNull TextInputEditText mobileNUmber,
            @NonNull CoordinatorLayout snakbarLayout) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.nameLayout = nameLayout;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.addressLabel = addressLabel;
        this.addressLayout = addressLayout;
        this.notesLabel = notesLabel;
        this.notesLayout = notesLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.buttonRow = buttonRow;
        this.footer = footer;
        this.email = email;
        this.mobileNUmber = mobileNUmber;
        this.snakbarLayout = snakbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return rootLayout; }

    /**
     * Resolves each required child in the order written, and each miss throws at once. When
     * several IDs are absent, the exception therefore reports the first one in this sequence,
     * beginning with the toolbar include.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // IDs are collected into locals first so each can serve both the lookup and the error
        // message. The last three views use their R.id constants inline instead.
        final int idToolbarInclude = R.id.toolbar;
        final int idNameInput      = R.id.f32_form_c1_input_name_edit;
        final int idNameLabel      = R.id.f32_form_c1_txt_name_label;
        final int idNameLayout     = R.id.bind_text_input_layout_2;

        final int idEmailLabel     = R.id.f32_form_c1_text_email_label;
        final int idEmailInput     = R.id.f32_form_c1_input_email_text;

        final int idPhoneLabel     = R.id.f32_form_c1_label_phone_caption;
        final int idPhoneInput     = R.id.f32_form_c1_input_phone_full;

        final int idAddressLabel   = R.id.f32_form_c1_txt_address_caption;
        final int idAddressLayout  = R.id.f32_form_c1_layout_address_box;

        final int idNotesLabel     = R.id.f32_form_c1_notes_layout;
        final int idNotesLayout    = R.id.bind_text_input_layout_6;

        final int idSubmit         = R.id.bind_progress_button;
        final int idScrollView     = R.id.f32_form_c1_scroll2;
        final int idButtonRow      = R.id.f32_form_c1_button_container_submit;
        final int idFooter         = R.id.f32_form_c1_inc_help_footer;

        // Includes are looked up as plain Views and checked here rather than through found. The
        // field stores the include's own binding object built from this view, not the view itself.
        View toolbarView = ViewBindings.findChildViewById(rootView, idToolbarInclude);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idToolbarInclude));
        HeaderBinding toolbar = HeaderBinding.bind(toolbarView);

        TextInputEditText nameInput = found(rootView, idNameInput);
        AppCompatTextView nameLabel = found(rootView, idNameLabel);
        TextInputLayout nameLayout = found(rootView, idNameLayout);

        AppCompatTextView emailLabel = found(rootView, idEmailLabel);
        TextInputEditText emailInput = found(rootView, idEmailInput);

        AppCompatTextView phoneLabel = found(rootView, idPhoneLabel);
        TextInputEditText phoneInput = found(rootView, idPhoneInput);

        AppCompatTextView addressLabel = found(rootView, idAddressLabel);
        TextInputLayout addressLayout = found(rootView, idAddressLayout);

        AppCompatTextView notesLabel = found(rootView, idNotesLabel);
        TextInputLayout notesLayout = found(rootView, idNotesLayout);

        MaterialButton submitButton = found(rootView, idSubmit);

        NestedScrollView scrollView = found(rootView, idScrollView);
        LinearLayoutCompat buttonRow = found(rootView, idButtonRow);

        // The footer include follows the same check-then-bind pattern as the toolbar, producing a
        // HelperTextBinding.
        View footerView = ViewBindings.findChildViewById(rootView, idFooter);
        if (footerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idFooter));
        HelperTextBinding footer = HelperTextBinding.bind(footerView);

        TextInputEditText email = found(rootView, R.id.form_screen_email);
        TextInputEditText mobileNUmber = found(rootView, R.id.form_screen_mobile_number);
        CoordinatorLayout snakbarLayout = found(rootView, R.id.form_screen_snakbar_layout);

        // The root is cast to RelativeLayout only here, after every lookup has passed, so a root
        // of another type fails with ClassCastException at this point.
        return new FormScreenBinding(
                (RelativeLayout) rootView,
                toolbar,
                nameInput, nameLabel, nameLayout,
                emailLabel, emailInput,
                phoneLabel, phoneInput,
                addressLabel, addressLayout,
                notesLabel, notesLayout,
                submitButton, scrollView, buttonRow, footer, email, mobileNUmber, snakbarLayout
        );
    }

    /**
     * Shared lookup for non-include views. On a miss it throws with the full name from
     * getResourceName, in package:type/entry form. The return type is inferred from each
     * assignment in bind, so a view of an unexpected class fails with ClassCastException at that
     * assignment.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private static <T extends View> T found(@NonNull View root, int id) {
        T v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return v;
    }

    /**
     * Inflates with attachToRoot false, so parent only provides layout parameters for the new
     * root. With attachToParent true the view is then added explicitly before binding, and parent
     * must be non-null.
     */
    @NonNull
    public static FormScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View v = inflater.inflate(R.layout.f32_bind_form_screen_8, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
