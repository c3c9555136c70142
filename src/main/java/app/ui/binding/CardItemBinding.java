/*
 * Binds a card-item layout, rooted at a CardView, to four typed child fields: an image, two text
 * views and an icon. inflate builds the view tree from the layout resource ColorIds.cardItem and
 * hands it to bind. bind looks up each child in a fixed order and fails on the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ColorIds;
import app.resources2.IdIds;
import androidx.appcompat.widget.AppCompatImageView;

public final class CardItemBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView cardImage;

    public final AppCompatTextView cardLabel;

    public final AppCompatImageView icon;

    public final AppCompatTextView label;

    private CardItemBinding(CardView rootView, ImageView cardImage, AppCompatTextView cardLabel,
            AppCompatImageView icon, AppCompatTextView label) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardLabel = cardLabel;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach set to false lets the parent supply layout
        // parameters. The returned view is still the card itself rather than the parent, and bind
        // needs the card as its root.
        View root = inflater.inflate(ColorIds.cardItem, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException. The view joins parent before bind runs, so if bind throws, the
            // view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.cardImage;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = IdIds.cardLabel;
            AppCompatTextView cardLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardLabel == null) {
                break missingId;
            }

            id = R.id.card_item_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.card_item_label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The CardView cast runs only after all four lookups succeed. A root of another type
            // therefore raises ClassCastException rather than the missing-view error.
            return new CardItemBinding((CardView) rootView, cardImage, cardLabel, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
