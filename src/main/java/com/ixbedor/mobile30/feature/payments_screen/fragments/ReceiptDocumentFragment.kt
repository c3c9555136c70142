/*
 * Shows one receipt, passed as a URI string in the fragment arguments, inside a dialog as either a
 * PDF or a downsampled image. newInstance stores the URI, onCreate parses it back, and
 * onCreateView inflates the binding before setupViews uses it. setupViews hides every header
 * button except close, then calls showPdf or showImage depending on AppUtils.isPdf. Both read the
 * bytes through AppUtils.readBytes and show nothing when that returns null.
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
import app.payments.injection.HiltReceiptDocumentDialog
import app.ui.binding.PdfPhotoBinding
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview

/**
 * A fragment that shows either a PDF or an image.
 * The image or byte stream must be passed as the URI.
 */
class ReceiptDocumentFragment
	: HiltReceiptDocumentDialog()
{
	private lateinit var viewBinding: PdfPhotoBinding
	private var receiptUri: Uri? = null

	// ============================================================================
//												ANDROID
// ============================================================================
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Stays null when the argument is missing, and setupViews then shows neither view.
		receiptUri = arguments?.getString(RECEIPT_URI)?.let { Uri.parse(it) }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		viewBinding = PdfPhotoBinding.inflate(layoutInflater, container, false)

		// Must come after the inflate call, since setupViews reads the lateinit binding.
		setupViews()

		return viewBinding.root
	}

	// ** HELPERS **
	private fun setupViews() {
		// INVISIBLE keeps the hidden buttons' space in the header layout, unlike GONE.
		viewBinding.header.shareButton.visibility = View.INVISIBLE
		viewBinding.header.downloadButton.visibility = View.INVISIBLE
		viewBinding.header.closeButton.visibility = View.VISIBLE
		viewBinding.header.backButton.visibility = View.INVISIBLE
		viewBinding.header.closeButton.setOnClickListener { dismiss() }

		receiptUri?.let { uri ->
			if(AppUtils.isPdf(requireActivity(), uri)) showPdf(uri) else showImage(uri)
		}
	}

	private fun showImage(uri: Uri) {
		viewBinding.photoView.visibility = View.VISIBLE
		viewBinding.pdfView.visibility = View.GONE

		AppUtils.readBytes(uri, requireActivity())?.let { bytes ->
			val options = BitmapFactory.Options().apply {
				inJustDecodeBounds = true
			}
			// With inJustDecodeBounds this pass allocates no pixels and only fills outHeight and
			// outWidth.
			BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

			val imageHeight: Int = options.outHeight
			val imageWidth: Int = options.outWidth
			var inSampleSize = 1

			// Example: a 4000x3000 image halves to 2000 and 1500, which are both at least 1024 at
			// sample 1, so the sample doubles to 2. At 2, 1000 fails the check, so the image
			// decodes at 2000x1500. A 1500x800 image stays at sample 1.
			if (imageHeight > 1024 || imageWidth > 1024) {
				val halfHeight: Int = imageHeight / 2
				val halfWidth: Int = imageWidth / 2

				// Calculate the largest inSampleSize value that is a power of 2 and keeps both
				// height and width larger than the requested height and width.
				while (halfHeight / inSampleSize >= 1024 && halfWidth / inSampleSize >= 1024) {
					inSampleSize *= 2
				}
			}

			val bitmapOptions = BitmapFactory.Options().apply {
				this.inSampleSize = inSampleSize
				// RGB_565 uses two bytes per pixel and drops alpha, which halves memory compared
				// with ARGB_8888.
				inPreferredConfig = Bitmap.Config.RGB_565
			}

			val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bitmapOptions)

			viewBinding.photoView.setImageBitmap(bitmap)
		}
	}

	private fun showPdf(uri: Uri) {
		viewBinding.pdfView.visibility = View.VISIBLE
		viewBinding.photoView.visibility = View.GONE

		AppUtils.readBytes(uri, requireActivity())?.let { bytes ->
			viewBinding.pdfView.fromBytes(bytes).load()
		}
	}

	override fun getScreenView() = DatdogScreenview("ViewDrawerDocumentScreen")

	// ============================================================================
//												COMPANION
// ============================================================================
	companion object Factory {
		private val tag: String = ReceiptDocumentFragment::class.java.simpleName
		fun getTag() = tag

		private const val RECEIPT_URI = "RECEIPT_URI"

		// Stores the URI in its string form, which onCreate parses back into a Uri.
		fun newInstance(receiptUri: Uri): ReceiptDocumentFragment {
			val viewer = ReceiptDocumentFragment()
			viewer.arguments = Bundle().apply {
				putString(RECEIPT_URI, receiptUri.toString())
			}
			return viewer
		}
	}
}
