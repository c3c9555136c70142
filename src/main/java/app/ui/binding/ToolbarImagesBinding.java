/*
 * Binds a Toolbar-rooted layout holding two icons and a header image. The root is exposed twice:
 * as the private root returned by getRoot and as the public toolbar field. bind checks the two
 * icons, casts the root, then checks the header, and throws with the last attempted ID when any
 * lookup fails. Callers supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdIds;

public final class ToolbarImagesBinding implements ViewBinding {
    private final Toolbar root;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final Toolbar toolbar;

    public final AppCompatImageView header;

    /**
     * bind passes the same object for both Toolbar parameters, so root and toolbar always refer to
     * one view.
     */
    private ToolbarImagesBinding(Toolbar toolbar, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, Toolbar toolbar2,
            AppCompatImageView header) {
        this.root = toolbar;
        this.firstIcon = appCompatImageView;
        this.secondIcon = appCompatImageView2;
        this.toolbar = toolbar2;
        this.header = header;
    }

    public static ToolbarImagesBinding bind(View view) {
        int i = IdIds.toolbarFirstIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = IdIds.toolbarSecondIcon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                // The cast happens before the header lookup, so a root that is not a Toolbar
                // throws ClassCastException even when every child exists.
                Toolbar toolbar = (Toolbar) view;
                // This ID comes from R.id rather than IdIds; i is still set first so a missing
                // header is named in the exception.
                i = R.id.toolbar_images_header;
                AppCompatImageView header = ViewBindings.findChildViewById(view, i);
                if (header != null) {
                    return new ToolbarImagesBinding(toolbar, appCompatImageView, appCompatImageView2, toolbar, header);
                }
            }
        }
        // i names whichever lookup returned null, e.g. IdIds.toolbarSecondIcon when only the first
        // icon is present.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public Toolbar getRoot() {
        return this.root;
    }
}
