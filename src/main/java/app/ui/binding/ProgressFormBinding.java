/*
 * Binds the progress_form layout, whose root is a RelativeLayout. inflate builds the tree detached
 * and passes its root to bind. bind resolves fifteen required entries by id in a fixed order.
 * Three of them, under header, footer and panel, are found as plain views and wrapped at once by
 * ActionToolbarBinding, TextInputTripleBinding and SingleButtonBinding. The object is built only
 * when every entry is present; the first absent id ends the process with an exception naming it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProgressFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding, not a view, built from the view under the header id.
     */
    @NonNull
    public final ActionToolbarBinding headerBinding;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final TextInputTripleBinding footerBinding;

    /**
     * Filled from the view under the input_container id.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Three edit texts are bound. emailInput and phoneInput each have a TextInputLayout field of
     * their own, while nameInput is looked up alone.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final SingleButtonBinding panelBinding;

    /**
     * Stores every resolved view and nested binding unchanged. Callers must pass non-null values,
     * which bind ensures by checking each lookup first.
     */
    private ProgressFormBinding(@NonNull RelativeLayout rootView, @NonNull ActionToolbarBinding headerBinding,
            @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView messageText,
            @NonNull MaterialButton submitButton, @NonNull LinearLayoutCompat buttonBar,
            @NonNull TextInputTripleBinding footerBinding, @NonNull LinearLayoutCompat contentLayout,
            @NonNull LinearProgressIndicator progressBar, @NonNull NestedScrollView scrollView,
            @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText phoneInput,
            @NonNull TextInputLayout phoneLayout, @NonNull SingleButtonBinding panelBinding) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.buttonBar = buttonBar;
        this.footerBinding = footerBinding;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.panelBinding = panelBinding;
    }

    /**
     * Returns the RelativeLayout that was given to bind; every other field refers to a view or
     * sub-binding found below it.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build the root's
        // layout parameters from parent and still return the root itself, which bind requires.
        View root = inflater.inflate(R.layout.progress_form, parent, false);
        // With attachToParent true, parent must be a non-null ViewGroup, because addView is called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so it always names the view being searched; the final
        // throw reads it.
        int id = R.id.header;
        // findChildViewById searches the descendants of rootView and returns null when none
        // carries the id; each such null sends control past the nested blocks to the throw.
        View headerBinding = ViewBindings.findChildViewById(rootView, id);
        if (headerBinding != null) {
            // The header sub-binding is built as soon as its view is found, before the remaining
            // lookups, so an exception from ActionToolbarBinding.bind surfaces before any later
            // missing view is reported.
            ActionToolbarBinding headerBinding2 = ActionToolbarBinding.bind(headerBinding);
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = R.id.message_text;
                AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.action_button;
                    MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
                    if (submitButton != null) {
                        id = R.id.button_bar;
                        LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
                        if (buttonBar != null) {
                            id = R.id.footer;
                            View footerBinding = ViewBindings.findChildViewById(rootView, id);
                            if (footerBinding != null) {
                                // The footer is wrapped the same way: TextInputTripleBinding.bind
                                // runs before input_container and the ids after it are checked.
                                TextInputTripleBinding footerBinding2 = TextInputTripleBinding.bind(footerBinding);
                                id = R.id.input_container;
                                LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.progress_bar;
                                    LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.scroll_view;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            // The text fields and their layouts are searched in
                                            // this order: name input, email input, email layout,
                                            // phone input, phone layout. For example, if both
                                            // email_layout and phone_input are absent, the
                                            // exception names email_layout because it is checked
                                            // first.
                                            id = R.id.name_input;
                                            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                                            if (nameInput != null) {
                                                id = R.id.email_input;
                                                TextInputEditText emailInput = ViewBindings.findChildViewById(rootView,
                                                        id);
                                                if (emailInput != null) {
                                                    id = R.id.email_layout;
                                                    TextInputLayout emailLayout = ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (emailLayout != null) {
                                                        id = R.id.phone_input;
                                                        TextInputEditText phoneInput = ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (phoneInput != null) {
                                                            id = R.id.phone_layout;
                                                            TextInputLayout phoneLayout = ViewBindings
                                                                    .findChildViewById(rootView, id);
                                                            if (phoneLayout != null) {
                                                                id = R.id.panel;
                                                                View panelBinding = ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                // The panel is the last entry checked, so reaching
                                                                // this point means all fourteen earlier lookups
                                                                // succeeded; any exception from
                                                                // SingleButtonBinding.bind propagates unchanged.
                                                                if (panelBinding != null) {
                                                                    SingleButtonBinding panelBinding2 = SingleButtonBinding
                                                                            .bind(panelBinding);
                                                                    // The RelativeLayout cast runs only here, after
                                                                    // every lookup, so a root of another type fails with
                                                                    // ClassCastException only once all its children have
                                                                    // been found.
                                                                    return new ProgressFormBinding(
                                                                            (RelativeLayout) rootView, headerBinding2,
                                                                            inputLayout, messageText, submitButton,
                                                                            buttonBar, footerBinding2, contentLayout,
                                                                            progressBar, scrollView, nameInput,
                                                                            emailInput, emailLayout, phoneInput,
                                                                            phoneLayout, panelBinding2);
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
        // Reached from any failed check. For example, a missing progress_bar leaves id at
        // R.id.progress_bar, and getResourceName turns it into the resource name shown in the
        // message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
