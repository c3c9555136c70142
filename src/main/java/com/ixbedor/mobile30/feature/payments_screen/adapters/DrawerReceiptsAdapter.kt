/*
 * Lists receipt files by URI, and each row shows a display name plus a thumbnail. The thumbnail is
 * either a PDF icon or the image loaded from the URI. A tap on the row or on its image reports the
 * URI and the row position to the ViewReceiptInterface listener.
 */
package com.ixbedor.mobile30.feature.payments_screen.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoItemBinding
import app.resources2.ImageIds
import app.dialogs.AppUtils

class DrawerReceiptsAdapter(
    private val receiptsList: ArrayList<Uri>,
    private val listener: ViewReceiptInterface
) : RecyclerView.Adapter<DrawerReceiptsAdapter.ReceiptViewHolder>() {

    /**
     * Callback for opening a receipt; position is the adapter position captured when the row was
     * bound.
     */
    interface ViewReceiptInterface {
        fun viewReceipt(uri: Uri, position: Int)
    }

    class ReceiptViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReceiptViewHolder {
        val binding = PhotoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val viewHolder = holder
        val receiptUri = receiptsList[position]

        // Use ViewBinding to set display name and thumbnail
        viewHolder.binding.text.text =
            AppUtils.getDisplayName(receiptUri, viewHolder.binding.root.context)

        // AppUtils.isPdf picks the thumbnail: a PDF receipt gets the static list icon, and any
        // other URI is loaded directly into the avatar view.
        if (AppUtils.isPdf(viewHolder.binding.root.context, receiptUri)) {
            viewHolder.binding.avatar.setImageResource(ImageIds.pdfListIcon)
        } else {
            viewHolder.binding.avatar.setImageURI(receiptUri)
        }

        // The image and the whole row route to the same callback, so either tap target opens the
        // receipt.
        viewHolder.binding.image.setOnClickListener {
            listener.viewReceipt(receiptUri, position)
        }
        viewHolder.binding.root.setOnClickListener {
            listener.viewReceipt(receiptUri, position)
        }
    }

    override fun getItemCount(): Int = receiptsList.size
}
