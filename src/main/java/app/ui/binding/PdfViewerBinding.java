/*
 * Gathers the viewer's controls under a LinearLayout root: previous, next and share buttons, a
 * toolbar row, a PhotoView, a PDFView, an overflow menu button and a page label. It also holds a
 * nested CardImageTextBinding for an included layout. inflate builds the tree and passes it to
 * bind, which resolves each ID in a fixed order and constructs the binding only after every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

/** View binding for {@code R.layout.f82_pdf_c5_layout_main}. */
public final class PdfViewerBinding implements ViewBinding {

    /**
     * LinearLayout root, returned by getRoot.
     */
    private final LinearLayout rootLayout;

    @NonNull public final MaterialButton prevButton;
    @NonNull public final AppCompatButton shareButton;
    @NonNull public final MaterialButton nextButton;
    @NonNull public final LinearLayoutCompat toolbarRow;
    @NonNull public final PhotoView photoView;

    /** Bound navigation bar include. */
    @NonNull public final CardImageTextBinding navigationBar;

    @NonNull public final PDFView pdfView;
    @NonNull public final AppCompatImageButton menuButton;
    @NonNull public final AppCompatTextView pageLabel;

    /**
     * prevButton and nextButton share the MaterialButton type, so swapping them at the call site
     * would still compile.
     */
    private PdfViewerBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton prevButton,
            @NonNull AppCompatButton shareButton,
            @NonNull MaterialButton nextButton,
            @NonNull LinearLayoutCompat toolbarRow,
            @NonNull PhotoView photoView,
            @NonNull CardImageTextBinding navigationBar,
            @NonNull PDFView pdfView,
            @NonNull AppCompatImageButton menuButton,
            @NonNull AppCompatTextView pageLabel
    ) {
        this.rootLayout = rootView;
        this.prevButton = prevButton;
        this.shareButton = shareButton;
        this.nextButton = nextButton;
        this.toolbarRow = toolbarRow;
        this.photoView = photoView;
        this.navigationBar = navigationBar;
        this.pdfView = pdfView;
        this.menuButton = menuButton;
        this.pageLabel = pageLabel;
    }

    @Override @NonNull
    public LinearLayout getRoot() { return rootLayout; }

    /**
     * Lookups run in the order written, so the first missing ID stops binding and is the one
     * reported. The cast of root to LinearLayout happens last, inside the constructor call.
     */
    @NonNull
    public static PdfViewerBinding bind(@NonNull View root) {
        final int idPrev      = R.id.ic_prev;
        final int idShare     = R.id.ic_share;
        final int idNext      = R.id.ic_next;
        // ic_toolbar is bound as a LinearLayoutCompat row, and the assignment below enforces that
        // type.
        final int idToolbar   = R.id.ic_toolbar;
        final int idPhotoView = R.id.f82_pdf_c5_view_page_pager;
        final int idNavBar    = R.id.f82_pdf_c5_img_navigation_bar;
        final int idPdfView   = R.id.f82_pdf_c5_view_pdf;
        final int idMenu      = R.id.f82_pdf_c5_img_btn_overflow_menu;
        final int idPageLabel = R.id.f82_pdf_c5_txt_indicator_pos;

        MaterialButton prev           = found(root, idPrev);
        AppCompatButton share         = found(root, idShare);
        MaterialButton next           = found(root, idNext);
        LinearLayoutCompat toolbarRow = found(root, idToolbar);
        PhotoView photoView           = found(root, idPhotoView);

        // The navigation bar is an include, so its view is checked here and wrapped by
        // CardImageTextBinding.bind instead of being stored directly.
        View cardView = ViewBindings.findChildViewById(root, idNavBar);
        if (cardView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idNavBar));
        CardImageTextBinding cardBinding = CardImageTextBinding.bind(cardView);

        PDFView pdf                    = found(root, idPdfView);
        AppCompatImageButton menu      = found(root, idMenu);
        AppCompatTextView pageLabel    = found(root, idPageLabel);

        return new PdfViewerBinding(
                (LinearLayout) root,
                prev, share, next, toolbarRow, photoView,
                cardBinding,
                pdf, menu, pageLabel
        );
    }

    /** Helper: check for null and cast. */
    @SuppressWarnings("unchecked")
    @NonNull
    private static <T extends View> T found(@NonNull View root, int id) {
        // Returns the view for id found below root, or throws naming the resource. The caller's
        // declared type decides the cast.
        T v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return v;
    }

    /**
     * parent only provides layout parameters. With attachToParent true the view is added
     * afterwards, which needs a non-null parent.
     */
    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View v = inflater.inflate(R.layout.f82_pdf_c5_layout_main, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
