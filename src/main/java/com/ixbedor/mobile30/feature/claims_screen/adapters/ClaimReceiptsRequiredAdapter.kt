/*
 * Shows local receipt files, given as Uris, as cards. Each card shows the file's display name and
 * either a PDF icon or the image itself, and tapping the image or the card hands that Uri and its
 * row position to the listener. The list is kept without copying, so rows change only when the
 * owner edits that list and tells the adapter through RecyclerView's notify methods.
 */
package com.ixbedor.mobile30.feature.claims_screen.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedCardBinding
import app.resources2.ImageIds
import app.dialogs.AppUtils

class ClaimReceiptsRequiredAdapter(
    private val receiptsList : ArrayList<Uri>,
    private val listener : ViewReceiptInterface
) : RecyclerView.Adapter<ClaimReceiptsRequiredAdapter.ClaimReceiptsViewHolder>() {

    interface ViewReceiptInterface {
        fun viewReceipt(uri : Uri, position : Int)
    }

    class ClaimReceiptsViewHolder(val binding : FeedCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ClaimReceiptsViewHolder {
        val binding = FeedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClaimReceiptsViewHolder(binding)
    }

    override fun getItemCount() = receiptsList.size

    override fun onBindViewHolder(holder : ClaimReceiptsViewHolder, position : Int) {
        bindReceipt(holder, position)
    }

    private fun bindReceipt(viewHolder: ClaimReceiptsViewHolder, position: Int) {
        val receipt = receiptsList[position]
        viewHolder.binding.apply {
            titleText.text = AppUtils.getDisplayName(receiptsList[position], root.context)
            // Uris that AppUtils.isPdf accepts get a fixed PDF icon, and all others are handed to
            // the ImageView to load directly.
            if (AppUtils.isPdf(root.context, receiptsList[position])) {
                photo.setImageResource(ImageIds.ic_pdf)
            } else {
                photo.setImageURI(receiptsList[position])
            }
            // The position is the one captured at bind time and is not looked up again when the
            // click happens.
            image.setOnClickListener { onReceiptClicked(receipt, position, it) }

            root.setOnClickListener { onItemClicked(receipt, position, it) }
        }
    }

    private fun onReceiptClicked(uri : Uri, position : Int, view : View) {
        listener.viewReceipt(uri, position)
    }

    private fun onItemClicked(uri : Uri, position : Int, view : View) {
        listener.viewReceipt(uri, position)
    }
}
