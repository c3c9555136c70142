/*
 * Shows one receipt, either a PDF or an image, with a file name label and buttons to close it,
 * open it, or delete it. newInstance puts the URI and index into the arguments, and onCreate reads
 * them back before onCreateView builds the views. A host registers a Listener through setListener
 * to receive the open and delete requests. The listener is cleared in onDestroy.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs.AppUtils
import app.resources2.R
import app.ui.binding.PdfViewerBinding
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview

class PreviewDrawerDocumentFragment : Hilt_PreviewDrawerDocumentFragment() {

    companion object {
        private val screenTag = PreviewDrawerDocumentFragment::class.java.simpleName

        fun getScreenTag(): String {
            return screenTag
        }

        /**
         * The URI is stored as a string and parsed back in onCreate. Fragments made without this
         * factory leave receiptUri null, and setupViews then throws.
         */
        fun newInstance(receiptUri: Uri, receiptIndex: Int): PreviewDrawerDocumentFragment {
            return PreviewDrawerDocumentFragment().apply {
                arguments = Bundle().apply {
                    putInt("RECEIPT_INDEX", receiptIndex)
                    putString("RECEIPT_URI", receiptUri.toString())
                }
            }
        }
    }

    interface Listener {
        fun deleteReceipt(index: Int)
        fun viewReceipt(receiptUri: Uri)
    }

    private lateinit var viewBinding: PdfViewerBinding
    private var receiptUri: Uri? = null
    private var receiptIndex: Int = -1
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            receiptIndex = it.getInt("RECEIPT_INDEX")
            receiptUri = it.getString("RECEIPT_URI")?.let { uriString -> Uri.parse(uriString) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PdfViewerBinding.inflate(layoutInflater, container, false)
        setupViews()
        return viewBinding.root
    }

    private fun setupViews() {
        viewBinding.nextButton.visibility = View.VISIBLE
        viewBinding.navigationBar.root.visibility = View.GONE
        viewBinding.navigationBar.nextButton.text = getString(R.string.document_preview_title)

        viewBinding.shareButton.setOnClickListener { onCloseButtonClicked(it) }
        viewBinding.prevButton.setOnClickListener { onDismissButtonClicked(it) }

        // The check runs against the content behind the URI, and its result picks which of the two
        // views is shown.
        if (AppUtils.isPdf(requireActivity(), receiptUri!!))
            showDocumentPreview(receiptUri!!)
        else
            showBitmapPreview(receiptUri!!)

        viewBinding.menuButton.visibility = View.VISIBLE
        viewBinding.menuButton.setOnClickListener { onViewReceiptClicked(it) }
        viewBinding.nextButton.setOnClickListener { onDeleteReceiptClicked(it) }
    }

    private fun showBitmapPreview(uri: Uri) {
        viewBinding.pageLabel.text = AppUtils.getDisplayName(uri,requireActivity())
        viewBinding.pdfView.visibility = View.GONE
        viewBinding.photoView.visibility = View.VISIBLE

        // If the bytes cannot be read, the photo view stays visible but empty.
        val bytes = AppUtils.readBytes(uri, requireActivity()) ?: return

        val maxSize = 1024
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and builds no
        // bitmap.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // Downsample large images by powers of two before decoding them fully.
        var sampleSize = 1
        if (options.outHeight > maxSize || options.outWidth > maxSize) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            // For a 4000x3000 image the halves are 2000x1500. At sampleSize 1 both are at least
            // 1024, so it doubles to 2. At 2 the halves become 1000x750, so the loop stops and the
            // image decodes at 2000x1500. A 1500x800 image gives halves of 750x400, so it keeps
            // sampleSize 1.
            while ((halfHeight / sampleSize) >= maxSize && (halfWidth / sampleSize) >= maxSize) {
                sampleSize *= 2
            }
        }

        val optionsScaled = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            // RGB_565 uses two bytes per pixel instead of four. Any alpha channel is dropped.
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val scaledBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, optionsScaled)
        viewBinding.photoView.setImageBitmap(scaledBitmap)
    }

    private fun showDocumentPreview(uri: Uri) {
        viewBinding.pageLabel.text = AppUtils.getDisplayName(uri,requireActivity())
        viewBinding.pdfView.visibility = View.VISIBLE
        viewBinding.photoView.visibility = View.GONE

        // If the bytes cannot be read, the PDF view is shown but nothing is loaded into it.
        val bytes = AppUtils.readBytes(uri, requireActivity()) ?: return

        viewBinding.pdfView
            .fromBytes(bytes)
            .load()
    }

    private fun onCloseButtonClicked(view: View) {
        dismiss()
    }

    private fun onDismissButtonClicked(view: View) {
        dismiss()
    }

    private fun onViewReceiptClicked(view: View) {
        dismiss()
        // The request is only sent if setListener was called, so without a listener this button
        // just closes the preview.
        listener?.viewReceipt(receiptUri!!)
    }

    private fun onDeleteReceiptClicked(view: View) {
        dismiss()
        // The host gets back the index it passed to newInstance, so it can find the receipt in its
        // own list.
        listener?.deleteReceipt(receiptIndex)
    }

    override fun onDestroy() {
        // Dropping the reference keeps the host from being held by this fragment after it is
        // destroyed.
        listener = null
        super.onDestroy()
    }

    fun setListener(_listener: Listener) {
        this.listener = _listener
    }

    override fun getScreenView() = DatdogScreenview("DrawerDocumentPreviewScreen")

}
