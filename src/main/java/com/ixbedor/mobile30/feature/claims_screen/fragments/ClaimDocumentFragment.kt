/*
 * Shows the claim document currently selected in the activity-shared ClaimsViewModel in a
 * full-screen view where only the close button is visible. The view is set up while it is being
 * created: the file extension chooses between the PDF viewer and the image viewer. Both paths
 * Base64-decode the document bytes first. Images are decoded twice, once to read their size and
 * once with downsampling. If no document is selected, both viewers keep their layout defaults and
 * nothing is loaded.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.resources2.R
import app.ui.binding.PdfPhotoBinding
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocument
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview

class ClaimDocumentFragment : Hilt_ClaimDocumentFragment() {

    companion object {
        private val TAG: String = ClaimDocumentFragment::class.java.simpleName
        val tag: String = TAG
        fun newInstance(): ClaimDocumentFragment {
            return ClaimDocumentFragment()
        }
    }

    /**
     * Scoped to the host activity, so this is the same instance other screens in that activity
     * use, and it holds selectedDocument before this fragment opens.
     */
    private val viewModel: ClaimsViewModel by activityViewModels()

    private lateinit var viewBinding: PdfPhotoBinding

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("ViewClaimDocumentScreen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must be assigned before setUpViews runs, because setUpViews and both display
        // methods read it.
        viewBinding = PdfPhotoBinding.inflate(layoutInflater, container, false)
        setUpViews()
        return viewBinding.root
    }

    private fun setUpViews() {
        viewBinding.header.actionButton.visibility = View.INVISIBLE
        viewBinding.header.backButton.visibility = View.INVISIBLE
        viewBinding.header.closeButton.visibility = View.VISIBLE
        viewBinding.header.closeButton.setOnClickListener {
            dismiss()
        }
        val selectedDocument = viewModel.selectedDocument
        if (selectedDocument != null) {
            // The comparison ignores case, so "PDF" and "pdf" both open the PDF viewer. Any other
            // extension is treated as an image.
            if (selectedDocument.fileExtension!!.equals(
                    getString(R.string.pdf_file_extension), true
                )
            ) showPdf(selectedDocument) else showImage(selectedDocument)
        }
    }

    private fun showImage(selectedDocument: ClaimDocument) {
        viewBinding.pdfView.visibility = View.GONE
        viewBinding.photoView.visibility = View.VISIBLE
        val decodedString: ByteArray = Base64.decode(selectedDocument.documentBytes!!, Base64.DEFAULT)

        // Read only the image bounds
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Because inJustDecodeBounds is set, this call allocates no pixels and only fills outWidth
        // and outHeight.
        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, options)

        // Calculate inSampleSize
        val width: Int = options.outWidth
        val height: Int = options.outHeight
        val reqWidth: Int = 1024
        val reqHeight: Int = 1024
        var inSampleSize = 1

        // Picks the largest power of two that still leaves both dimensions at least 1024. For
        // example, 4000x3000 has halves 2000 and 1500, which pass at 1 and fail at 2, so the
        // factor is 2 and the image decodes to 2000x1500. An image at or under 1024 in both
        // dimensions stays at 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        // Decode bitmap with inSampleSize set
        val sampledOptions = BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize
            // RGB_565 stores two bytes per pixel and has no alpha channel, so this halves memory
            // compared with ARGB_8888 but drops transparency.
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val decodedByte = BitmapFactory.decodeByteArray(
            decodedString, 0, decodedString.size, sampledOptions
        )

        // Set the decoded bitmap to the ImageView
        viewBinding.photoView.setImageBitmap(decodedByte)
    }

    private fun showPdf(selectedDocument: ClaimDocument) {
        viewBinding.pdfView.visibility = View.VISIBLE
        viewBinding.photoView.visibility = View.GONE
        val decodedBytes =
            Base64.decode(selectedDocument.documentBytes!!, Base64.DEFAULT)
        // Rendering starts only with the chained load() call on the configurator returned by
        // fromBytes.
        viewBinding.pdfView.fromBytes(decodedBytes) // the PDF file as a ByteArray
            .load()
    }
}
