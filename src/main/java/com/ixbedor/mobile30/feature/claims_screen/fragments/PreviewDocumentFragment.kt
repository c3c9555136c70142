/*
 * Shows one claim document, taken from the activity-scoped ClaimsViewModel's selectedDocument,
 * either as a PDF or as a downsampled image decoded from base64. The arguments written by
 * newInstance are read in onCreate, before onCreateView calls setUpViews. That order matters
 * because setUpViews uses deleteAllowed to choose between the delete button and the navigation
 * bar. The delete and view actions call dismiss() first and then notify an optional Listener,
 * which setListener supplies and onDestroy clears.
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
import app.ui.binding.PdfViewerBinding
import claims.ClaimsViewModel
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocument
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import dagger.hilt.android.AndroidEntryPoint
import app.resources2.R

@AndroidEntryPoint
class PreviewDocumentFragment : Hilt_PreviewDocumentFragment() {

    interface Listener {
        fun deleteReceipt(index: Int)
        fun viewDocument(document: ClaimDocument)
    }

    companion object {
        private val TAG = PreviewDocumentFragment::class.java.simpleName

        val tag get() = TAG

        fun newInstance(deleteAllowed: Boolean, receiptIndex: Int): PreviewDocumentFragment {
            return PreviewDocumentFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("DOCUMENT_DELETE_ALLOWED", deleteAllowed)
                    putInt( "RECEIPT_INDEX", receiptIndex)
                }
            }
        }
    }

    private lateinit var binding: PdfViewerBinding

    private val viewModel by activityViewModels<ClaimsViewModel>()

    private var listener: Listener? = null

    private var deleteAllowed: Boolean = false

    /**
     * Stays at -1 only when there are no arguments; otherwise onCreate overwrites it with
     * RECEIPT_INDEX.
     */
    private var receiptIndex: Int = -1

    private fun onDeleteClicked(view: View) {
        dismiss()
        // The host gets the index that was passed to newInstance, not anything looked up from the
        // document.
        listener?.deleteReceipt(receiptIndex)
    }

    private fun showImageDocument(document: ClaimDocument) {
        binding.pageLabel.text = document.fileName ?: getString(R.string.default_image_file_name)
        binding.pdfView.visibility = View.GONE
        binding.photoView.visibility = View.VISIBLE

        // documentBytes must be non-null here, or the !! throws.
        val bytes = Base64.decode(document.documentBytes!!, Base64.DEFAULT)

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options().apply {
            // This bounds-only pass fills outWidth and outHeight without allocating pixel memory.
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

        // Calculate inSampleSize
        var width: Int = options.outWidth
        var height: Int = options.outHeight

        val maxDimension = 1024
        var scaleFactor = 1

        // For example, at 4000x3000 the halves are 2000 and 1500, so the loop doubles to 2 and
        // then stops because 1500/2=750 is below 1024. Both halves must reach 1024 for the factor
        // to grow, so a 3000x800 image keeps a factor of 1.
        if (height > maxDimension || width > maxDimension) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while (halfHeight / scaleFactor >= maxDimension && halfWidth / scaleFactor >= maxDimension){
                scaleFactor *= 2
            }
        }

        // Decode bitmap with inSampleSize set
        val optimalOptions =  BitmapFactory.Options().apply {
            inSampleSize = scaleFactor
            // RGB_565 stores each pixel in two bytes and drops alpha, which halves memory compared
            // with ARGB_8888.
            inPreferredConfig = Bitmap.Config.RGB_565
        }

        // decodeByteArray returns null for undecodable bytes, which leaves the photo view empty.
        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, optimalOptions)
        binding.photoView.setImageBitmap(bitmap)
    }

    private fun showPdfDocument(document: ClaimDocument) {
        binding.pageLabel.text = document.fileName ?: getString(R.string.pdf_file_type).uppercase()
        binding.pdfView.visibility = View.VISIBLE
        binding.photoView.visibility = View.GONE

        val bytes = Base64.decode(document.documentBytes!!, Base64.DEFAULT)
        binding.pdfView.fromBytes(bytes).load()
    }

    private fun setUpViews() {
        // Delete mode shows nextButton, which triggers delete, in place of the navigation bar.
        if (deleteAllowed) {
            binding.nextButton.visibility = View.VISIBLE
            binding.navigationBar.root.visibility = View.GONE
        } else {
            binding.nextButton.visibility = View.GONE
            binding.navigationBar.root.visibility = View.VISIBLE
        }

        binding.navigationBar.title.text = getString(R.string.preview_document_title)

        binding.shareButton.setOnClickListener { onCloseClicked(it) }
        binding.prevButton.setOnClickListener { onBackClicked(it) }

        viewModel.selectedDocument?.let {
            // Picks the renderer by a case-insensitive suffix match against the pdf_file_type
            // string; fileExtension must be non-null. If no document is selected, neither view is
            // filled.
            if (it.fileExtension!!.endsWith(getString(R.string.pdf_file_type), true)) {
                showPdfDocument(it)
            } else {
                showImageDocument(it)
            }
        }

        binding.menuButton.setOnClickListener { onViewClicked(it) }
        binding.nextButton.setOnClickListener { onDeleteClicked(it) }
    }

    override fun getScreenView(): DatdogScreenview = DatdogScreenview("DocumentPreviewScreen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            deleteAllowed = it.getBoolean("DOCUMENT_DELETE_ALLOWED")
            receiptIndex = it.getInt("RECEIPT_INDEX")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdfViewerBinding.inflate(layoutInflater, container, false)

        setUpViews()
        return binding.root
    }

    override fun onDestroy() {
        // Clearing the listener here stops later clicks from calling back into a host that may
        // already be gone.
        listener = null

        super.onDestroy()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onViewClicked(view: View) {
        dismiss()

        // This runs after dismiss(), and selectedDocument must still be non-null for the !! to
        // pass.
        listener?.viewDocument(viewModel.selectedDocument!!)
    }

    /**
     * The listener is only held in a field, so a recreated fragment has none until this is called
     * again.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
