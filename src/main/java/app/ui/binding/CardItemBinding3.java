/*
 * Binds the views of a card layout whose root is a MaterialCardView. Only bind is offered, so the
 * caller must pass a view already inflated from that layout. bind finds the title, the icon and
 * the header by id, in that order, and throws an exception naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding3 implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView header;

    private CardItemBinding3(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView titleText,
            @NonNull MaterialCardView cardView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView header) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.header = header;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        int id = R.id.card_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // cardView is not looked up: the root itself is cast, so cardView and getRoot() return
            // the same object. A root that is not a MaterialCardView fails here, once the title
            // has been found.
            MaterialCardView cardView = (MaterialCardView) rootView;
            id = R.id.card_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.card_item3_header;
                AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    return new CardItemBinding3(cardView, titleText, cardView, iconImage, header);
                }
            }
        }
        // id still holds the last id tried; for example, it is R.id.card_icon when the icon is
        // absent.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
