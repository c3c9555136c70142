/*
 * Binds a form layout whose LinearLayout root contains text inputs with their TextInputLayout
 * wrappers, AppCompatTextView labels, a country AppCompatSpinner and an address LinearLayout. bind
 * runs one long chain of id lookups: twenty nested checks against IdIds constants, then six flat
 * checks against R.id constants. Every failure in the chain ends at the same throw. On success the
 * root is passed twice to the constructor, once as the private root returned by getRoot and once
 * as the public rootLayout field, so both refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding is a fixed set of view references taken at bind time.
 */
public final class FormInputBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as rootLayout.
     */
    private final LinearLayout root;

    /**
     * nameInput is the first view looked up, under IdIds.y. If it is absent nothing else is tried,
     * and the message names that id.
     */
    public final TextInputEditText nameInput;

    public final AppCompatTextView nameLabel;

    public final AppCompatTextView emailLabel;

    /**
     * nameLayout is a TextInputLayout found by its own id, not derived from nameInput, so bind
     * needs both to be present independently.
     */
    public final TextInputLayout nameLayout;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText phoneInput;

    public final AppCompatTextView phoneLabel;

    /**
     * addressContainer is a LinearLayout found among the root's descendants. It is therefore a
     * separate view from rootLayout, which is the root itself.
     */
    public final LinearLayout addressContainer;

    public final TextInputLayout addressLayout;

    // The root view itself, exposed under its own id
    public final LinearLayout rootLayout;

    public final TextInputEditText notesInput;

    public final AppCompatTextView notesLabel;

    public final TextInputLayout notesLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final AppCompatTextView passwordLabel;

    /**
     * countrySpinner must be an AppCompatSpinner. A view of another class under IdIds.p6 makes the
     * assignment in bind throw ClassCastException instead of being reported as missing.
     */
    public final AppCompatSpinner countrySpinner;

    public final AppCompatTextView countryLabel;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipLayout;

    /**
     * The six fields from name to email are bound last, with ids from R.id rather than IdIds.
     * Their lookups run only after every other view is confirmed present.
     */
    public final TextInputEditText name;

    public final TextInputEditText address;

    public final TextInputEditText optionalAddress;

    public final TextInputEditText city;

    public final TextInputEditText zipcode;

    /**
     * email is separate from emailInput: the two come from different id constants and each is
     * checked on its own.
     */
    public final TextInputEditText email;

    /**
     * Parameters follow the order of the lookups in bind; root and rootLayout receive the same
     * argument there.
     */
    private FormInputBinding(LinearLayout root, TextInputEditText nameInput, AppCompatTextView nameLabel,
            AppCompatTextView emailLabel, TextInputLayout nameLayout, TextInputEditText emailInput,
            TextInputLayout emailLayout, TextInputEditText phoneInput, AppCompatTextView phoneLabel,
            LinearLayout addressContainer, TextInputLayout addressLayout, LinearLayout rootLayout,
            TextInputEditText notesInput, AppCompatTextView notesLabel, TextInputLayout notesLayout,
            TextInputEditText passwordInput, TextInputLayout passwordLayout, AppCompatTextView passwordLabel,
            AppCompatSpinner countrySpinner, AppCompatTextView countryLabel, TextInputEditText zipInput,
            TextInputLayout zipLayout,
            TextInputEditText name, TextInputEditText address, TextInputEditText optionalAddress,
            TextInputEditText city, TextInputEditText zipcode, TextInputEditText email) {
        // These are plain assignments with no view checked or changed here, so all validation
        // lives in bind.
        this.root = root;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.addressContainer = addressContainer;
        this.addressLayout = addressLayout;
        this.rootLayout = rootLayout;
        this.notesInput = notesInput;
        this.notesLabel = notesLabel;
        this.notesLayout = notesLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.passwordLabel = passwordLabel;
        this.countrySpinner = countrySpinner;
        this.countryLabel = countryLabel;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.name = name;
        this.address = address;
        this.optionalAddress = optionalAddress;
        this.city = city;
        this.zipcode = zipcode;
        this.email = email;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout through a covariant override, so callers
     * need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * bind never returns null. It either returns a holder whose twenty-seven public fields are all
     * non-null, or it throws NullPointerException for a missing view or ClassCastException for a
     * view of the wrong class.
     */
    public static FormInputBinding bind(View rootView) {
        int id;
        // Every failure path leaves this block by a break and lands on the shared throw: either
        // the final break after the nested ifs fall through, or one of the flat null checks near
        // the end. Labels and local variables live in separate namespaces in Java, so the String
        // also called missingId below does not clash with this label.
        missingId: {
            // The lookup order matters for error reporting. If both IdIds.z and IdIds.E are
            // missing, the message names z's resource, because the chain stops there and never
            // tries E.
            id = IdIds.y;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput != null) {
                id = IdIds.z;
                AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
                if (nameLabel != null) {
                    id = IdIds.B;
                    AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
                    if (emailLabel != null) {
                        id = IdIds.E;
                        TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                        if (nameLayout != null) {
                            id = IdIds.k1;
                            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                            if (emailInput != null) {
                                id = IdIds.m1;
                                TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                                if (emailLayout != null) {
                                    id = IdIds.x2;
                                    TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                                    if (phoneInput != null) {
                                        id = IdIds.y2;
                                        AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (phoneLabel != null) {
                                            id = IdIds.z2;
                                            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (addressContainer != null) {
                                                id = IdIds.A2;
                                                TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (addressLayout != null) {
                                                    // The root is cast here, midway through the chain. A
                                                    // root that is not a LinearLayout therefore throws
                                                    // ClassCastException before the remaining lookups
                                                    // run, even if some of them would have failed.
                                                    LinearLayout rawAddressGroup = (LinearLayout) rootView;
                                                    id = IdIds.c4;
                                                    TextInputEditText notesInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (notesInput != null) {
                                                        id = IdIds.d4;
                                                        AppCompatTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
                                                        if (notesLabel != null) {
                                                            id = IdIds.e4;
                                                            TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (notesLayout != null) {
                                                                id = IdIds.p4;
                                                                TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                                                if (passwordInput != null) {
                                                                    id = IdIds.q4;
                                                                    TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (passwordLayout != null) {
                                                                        id = IdIds.L4;
                                                                        AppCompatTextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (passwordLabel != null) {
                                                                            id = IdIds.p6;
                                                                            AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
                                                                            if (countrySpinner != null) {
                                                                                id = IdIds.A7;
                                                                                AppCompatTextView countryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (countryLabel != null) {
                                                                                    id = IdIds.B7;
                                                                                    TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (zipInput != null) {
                                                                                        id = IdIds.D7;
                                                                                        TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (zipLayout != null) {
                                                                                            // From here the chain uses early breaks instead of
                                                                                            // nesting. The effect is the same: break missingId
                                                                                            // jumps out through all enclosing blocks to the
                                                                                            // shared throw, with id still holding this R.id
                                                                                            // value.
                                                                                            id = R.id.form_input_name;
                                                                                            TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
                                                                                            // A missing name view reports R.id.form_input_name's
                                                                                            // resource name, and the five remaining lookups are
                                                                                            // skipped.
                                                                                            if (name == null) {
                                                                                                break missingId;
                                                                                            }

                                                                                            id = R.id.form_input_address;
                                                                                            TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (address == null) {
                                                                                                break missingId;
                                                                                            }

                                                                                            // optionalAddress is required like every other view
                                                                                            // here: if it is absent, bind throws rather than
                                                                                            // leaving the field null.
                                                                                            id = R.id.form_input_optional_address;
                                                                                            TextInputEditText optionalAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (optionalAddress == null) {
                                                                                                break missingId;
                                                                                            }

                                                                                            id = R.id.form_input_city;
                                                                                            TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (city == null) {
                                                                                                break missingId;
                                                                                            }

                                                                                            id = R.id.form_input_zipcode;
                                                                                            TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (zipcode == null) {
                                                                                                break missingId;
                                                                                            }

                                                                                            // email is the last lookup, so its absence is
                                                                                            // reported only when every other view is present.
                                                                                            id = R.id.form_input_email;
                                                                                            TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (email == null) {
                                                                                                break missingId;
                                                                                            }

                                                                                            // rawAddressGroup is passed for both the root and
                                                                                            // rootLayout parameters. Nothing is looked up for
                                                                                            // rootLayout, so it is the root view itself.
                                                                                            return new FormInputBinding(rawAddressGroup, nameInput, nameLabel, emailLabel,
                                                                                                    nameLayout, emailInput, emailLayout, phoneInput, phoneLabel, addressContainer,
                                                                                                    addressLayout, rawAddressGroup, notesInput, notesLabel, notesLayout,
                                                                                                    passwordInput, passwordLayout, passwordLabel, countrySpinner, countryLabel,
                                                                                                    zipInput, zipLayout, name, address, optionalAddress, city, zipcode, email);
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
            // Reached when any nested null check fails, because those ifs have no else branches
            // and control falls through to this line.
            break missingId;
        }
        // Example: with nameInput present but nameLabel absent, id holds IdIds.z here.
        // getResourceName turns it into its package:type/name string, and the message reads the
        // fixed prefix followed by that string.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception signals a layout lacking a required view, and it can arise for any of the
        // twenty-six ids checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
