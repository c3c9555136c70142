/*
 * Binds a photo-item layout rooted at a LinearLayoutCompat to six children: three
 * AppCompatImageView views, two AppCompatTextView views and one Fresco SimpleDraweeView. inflate
 * builds the tree from ColorIds.photoItem and passes it to bind. bind can also be called on an
 * existing root, and it fails on the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class PhotoItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView photoIcon;

    public final AppCompatTextView photoCaption;

    /**
     * Typed as SimpleDraweeView, so the view under IdIds.photoImage must be that class. image, by
     * contrast, is a plain AppCompatImageView found under a separate id.
     */
    public final SimpleDraweeView photoImage;

    public final AppCompatImageView avatar;

    public final AppCompatImageView image;

    public final AppCompatTextView text;

    private PhotoItemBinding(LinearLayoutCompat rootView, AppCompatImageView photoIcon, AppCompatTextView photoCaption,
            SimpleDraweeView photoImage,
            AppCompatImageView avatar, AppCompatImageView image, AppCompatTextView text) {
        this.rootView = rootView;
        this.photoIcon = photoIcon;
        this.photoCaption = photoCaption;
        this.photoImage = photoImage;
        this.avatar = avatar;
        this.image = image;
        this.text = text;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the inflated root layout parameters from
        // parent. It still returns the root itself, which bind casts to LinearLayoutCompat.
        View root = inflater.inflate(ColorIds.photoItem, parent, false);
        // When attachToParent is true, the view joins parent before binding, so if bind throws,
        // the view remains in parent. In this case parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdIds.photoIcon;
            AppCompatImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
            if (photoIcon == null) {
                break missingId;
            }

            id = IdIds.photoCaption;
            AppCompatTextView photoCaption = ViewBindings.findChildViewById(rootView, id);
            if (photoCaption == null) {
                break missingId;
            }

            id = IdIds.photoImage;
            SimpleDraweeView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            // The last three lookups use R.id constants. id is updated before each one, so a
            // missing avatar, image or text is still named in the error.
            id = R.id.photo_item_avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.photo_item_image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.photo_item_text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The LinearLayoutCompat cast comes after all six lookups. A wrong root type is only
            // reported once every child has been found.
            return new PhotoItemBinding((LinearLayoutCompat) rootView, photoIcon, photoCaption, photoImage, avatar, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
