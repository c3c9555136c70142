/*
 * Binds a RelativeLayout-rooted viewer layout made of an included header, a zoomable PhotoView and
 * a PDFView. inflate creates it detached, adds it to parent when asked, and delegates to bind.
 * bind finds the header first and binds it through HeaderBinding, then finds the two viewers. It
 * throws at the first view that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

import app.resources2.ColorIds;
import app.resources2.IdIds;

public final class PdfPhotoBinding implements ViewBinding {
  private final RelativeLayout root;

  /**
   * Nested binding for the included header; its child views are that binding's fields.
   */
  public final HeaderBinding header;

  public final PhotoView photoView;

  public final PDFView pdfView;

  private PdfPhotoBinding(RelativeLayout rootView, HeaderBinding header, PhotoView photoView,
      PDFView pdfView) {
    this.root = rootView;
    this.header = header;
    this.photoView = photoView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the RelativeLayout root comes back for bind to cast;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ColorIds.pdfPhoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = IdIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A child missing from the header makes HeaderBinding.bind throw before photoView or pdfView
      // are looked up, and the message then names that header child.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = IdIds.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = IdIds.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root cast comes last, so a missing viewer is reported before a wrong root type would
      // throw ClassCastException.
      return new PdfPhotoBinding((RelativeLayout) rootView, binding_header, photoView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
