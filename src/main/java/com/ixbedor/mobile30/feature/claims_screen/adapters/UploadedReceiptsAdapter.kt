/*
 * Lists claim documents whose content arrives as Base64 text. Documents with the PDF extension
 * show a PDF label and icon, and the rest are decoded into a downsampled bitmap preview while the
 * row is bound. Tapping the icon or the card passes the document to the listener.
 */
package com.ixbedor.mobile30.feature.claims_screen.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocument
import app.ui.binding.CardItemBinding4
import app.resources2.ImageIds
import resources.StringIds

class UploadedReceiptsAdapter(
    private val claimDocuments : ArrayList<ClaimDocument>,
    private val listener : ViewReceiptInterface
) : RecyclerView.Adapter<UploadedReceiptsAdapter.UploadedReceiptsViewHolder>() {

    interface ViewReceiptInterface {
        fun viewReceipt(document : ClaimDocument)
    }

    class UploadedReceiptsViewHolder(val binding : CardItemBinding4) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : UploadedReceiptsViewHolder {
        val binding = CardItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return UploadedReceiptsViewHolder(binding)
    }

    override fun getItemCount() = claimDocuments.size

    override fun onBindViewHolder(holder : UploadedReceiptsViewHolder, position : Int) {
        bindReceipt(holder, position)
    }

    private fun loadPreview(imageView : AppCompatImageView, document : ClaimDocument) {
        // documentBytes must be non-null here, and text that is not valid Base64 makes decode
        // throw.
        val decodedString = Base64.decode(document.documentBytes!!, Base64.DEFAULT)

        // TODO see if we can optimize.
        var options = BitmapFactory.Options()
        // The first pass reads only width and height, without allocating pixels. If the data is
        // not a readable image, both come back as -1, the scaling is skipped, and the second
        // decode returns null, which clears the view.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, options)

        val photoWidth = options.outWidth
        val photoHeight = options.outHeight

        // Double the sample size while both half dimensions still reach 1024 px.
        var scaleFactor = 1
        // For example, a 4000x3000 image halves to 2000x1500. At scale 1 both halves reach 1024,
        // so the scale becomes 2, and then 1000 fails, giving a 2000x1500 bitmap. A 1500x800 image
        // enters this check, but its halves of 750x400 fail at once, so its scale stays at 1.
        if (photoHeight > 1024 || photoWidth > 1024) {
            val halfHeight = photoHeight / 2
            val halfWidth = photoWidth / 2

            while (halfHeight / scaleFactor >= 1024 && halfWidth / scaleFactor >= 1024) {
                scaleFactor *= 2
            }
        }

        // Fresh options keep inJustDecodeBounds from the first pass from carrying over and
        // stopping the real decode.
        options = BitmapFactory.Options()
        options.inSampleSize = scaleFactor
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, options)
        imageView.setImageBitmap(image)
    }

    private fun bindReceipt(viewHolder: UploadedReceiptsViewHolder, position: Int) {
        val document = claimDocuments[position]
        viewHolder.binding.apply {
            // fileExtension must be non-null. It is compared without case to the pdf_extension
            // string, and that string's upper-cased text becomes the title.
            if (document.fileExtension!!.equals(root.context.getString(StringIds.pdf_extension), ignoreCase = true)) {
                titleText.text = root.context.getString(StringIds.pdf_extension).uppercase()
                receiptView.setImageResource(ImageIds.ic_pdf)
            } else {
                titleText.text = root.context.getString(StringIds.image_receipt)
                loadPreview(receiptView, document)
            }

            icon.setOnClickListener { onReceiptClicked(document, it) }
            root.setOnClickListener { onItemClicked(document, it) }
        }
    }

    private fun onReceiptClicked(document : ClaimDocument, view : View) {
        listener.viewReceipt(document)
    }

    private fun onItemClicked(document : ClaimDocument, view : View) {
        listener.viewReceipt(document)
    }
}
