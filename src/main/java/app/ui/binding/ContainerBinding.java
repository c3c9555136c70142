/*
 * Binds a container layout rooted at a RelativeLayout, exposing a nested RelativeLayout, several
 * text views and an icon. bind checks four IdIds children first, then casts the root, then checks
 * four more R.id children. The first id without a descendant becomes a NullPointerException naming
 * that resource. rootLayout and rootView end up as the same object, reachable both through the
 * field and through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class ContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout containerContent;

    public final AppCompatTextView containerTitle;

    public final AppCompatTextView containerSubtitle;

    public final ImageView containerIcon;

    /**
     * This field holds the root view itself, not a child. It is never null once bind returns, and
     * it is identical to what getRoot returns.
     */
    public final RelativeLayout rootLayout;

    public final AppCompatTextView expirationText;

    public final AppCompatTextView cardNumberText;

    public final AppCompatTextView expirationDateText;

    public final AppCompatTextView lastFourText;

    private ContainerBinding(RelativeLayout rootView, RelativeLayout containerContent, AppCompatTextView containerTitle,
            AppCompatTextView containerSubtitle, ImageView containerIcon, RelativeLayout rootLayout,
            AppCompatTextView expirationText, AppCompatTextView cardNumberText,
            AppCompatTextView expirationDateText, AppCompatTextView lastFourText) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.containerTitle = containerTitle;
        this.containerSubtitle = containerSubtitle;
        this.containerIcon = containerIcon;
        this.rootLayout = rootLayout;
        this.expirationText = expirationText;
        this.cardNumberText = cardNumberText;
        this.expirationDateText = expirationDateText;
        this.lastFourText = lastFourText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * bind takes a root that already exists. DetailsBinding calls it on two separate included
     * views, and each call searches only inside the root it is given, so the repeated ids in those
     * two copies resolve separately.
     */
    public static ContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.containerContent;
            RelativeLayout containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = IdIds.containerTitle;
            AppCompatTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }

            id = IdIds.containerSubtitle;
            AppCompatTextView containerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (containerSubtitle == null) {
                break missingId;
            }

            id = IdIds.containerIcon;
            ImageView containerIcon = ViewBindings.findChildViewById(rootView, id);
            if (containerIcon == null) {
                break missingId;
            }

            // This cast happens partway through the sequence. A root that is not a RelativeLayout
            // throws ClassCastException before the expiration and card-number lookups run, even if
            // a later child is also missing.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The remaining four text views use R.id constants. A missing one still reaches the
            // shared error path, with id set to that constant.
            id = R.id.container_expiration_text;
            AppCompatTextView expirationText = ViewBindings.findChildViewById(rootView, id);
            if (expirationText == null) {
                break missingId;
            }

            id = R.id.container_card_number_text;
            AppCompatTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberText == null) {
                break missingId;
            }

            id = R.id.container_expiration_date_text;
            AppCompatTextView expirationDateText = ViewBindings.findChildViewById(rootView, id);
            if (expirationDateText == null) {
                break missingId;
            }

            id = R.id.container_last_four_text;
            AppCompatTextView lastFourText = ViewBindings.findChildViewById(rootView, id);
            if (lastFourText == null) {
                break missingId;
            }

            // rootView is cast again here for the constructor, with the same result as rootLayout,
            // so the two fields refer to one view.
            return new ContainerBinding((RelativeLayout) rootView, containerContent, containerTitle, containerSubtitle,
                    containerIcon, rootLayout, expirationText, cardNumberText, expirationDateText, lastFourText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
