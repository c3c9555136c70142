/*
 * Holds references to the views of the image_card layout. inflate creates the row detached, adds
 * it to parent on request and passes it to bind. bind first takes the LinearLayoutCompat root
 * itself as contentLayout. It then finds the card, the icon, the action button and the avatar
 * image in that order, and throws with the id of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageButton actionButton;

    /**
     * A Fresco SimpleDraweeView, found by id like the other views; a view of another type under
     * that id fails the assignment with ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    private ImageCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat contentLayout,
            @NonNull CardView cardView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageButton actionButton, @NonNull SimpleDraweeView avatarImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // before a missing child could be reported; contentLayout is then the same object as
        // getRoot().
        LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

        int id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // Each step updates id first and then searches, which keeps id matching the view
                // whose absence would end the chain.
                id = R.id.image_action_button;
                AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.avatar_image;
                    SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        return new ImageCardBinding((LinearLayoutCompat) rootView, contentLayout, cardView, iconImage,
                                actionButton, avatarImage);
                    }
                }
            }
        }
        // For example, with the icon missing, id is R.id.icon_image and the message carries that
        // resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
