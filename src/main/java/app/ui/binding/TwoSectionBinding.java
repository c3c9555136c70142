/*
 * Binds a LinearLayoutCompat layout from ColorIds.two_section that holds two included sections,
 * each wrapped in its own binding: RadioOptionsBinding on top and CheckOptionsBinding below.
 * inflate inflates the layout and calls bind. bind looks up the header section and then the footer
 * section, binds each one, and builds the outer binding only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class TwoSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * A nested binding over the child with IdIds.header_section. Its own views are reached through
     * it.
     */
    @NonNull
    public final RadioOptionsBinding header;

    /**
     * A nested binding over the child with IdIds.footer_section.
     */
    @NonNull
    public final CheckOptionsBinding footer;

    private TwoSectionBinding(@NonNull LinearLayoutCompat root, @NonNull RadioOptionsBinding header,
        @NonNull CheckOptionsBinding footer) {
        this.root = root;
        this.header = header;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static TwoSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false. parent must be non-null when attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(ColorIds.two_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoSectionBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        // The lookups are nested ifs here, not early breaks. Any path that does not return falls
        // through to the single break below. For example, if the header is found but the footer is
        // missing, id holds IdIds.footer_section when the exception is built.
        missingId: {
            id = IdIds.header_section;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                // The header section is bound before the footer is looked up. An exception from
                // RadioOptionsBinding.bind escapes directly and never reaches the missing-id
                // message.
                RadioOptionsBinding header = RadioOptionsBinding.bind(headerView);
                id = IdIds.footer_section;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView != null) {
                    CheckOptionsBinding footer = CheckOptionsBinding.bind(footerView);

                    return new TwoSectionBinding((LinearLayoutCompat) rootView, header, footer);
                }
            }
            // Reached only when one of the two lookups returned null, because a successful path
            // has already returned.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
