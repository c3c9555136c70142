/*
 * Shows picked receipt URIs as image cards, followed by one trailing add button. The limit in
 * maxReceipts is checked only when the button is tapped. The URIs live in a private list that only
 * setReceipts replaces, so a removal shows on screen only after the caller passes a new list back
 * in. Positions 0 to size-1 are receipts and position size is the add slot, which keeps
 * receipts[position] in range for every card.
 */
package com.ixbedor.mobile30.feature.payments_screen.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonRowBinding
import app.ui.binding.ImageCardBinding
import app.resources2.ImageIds
import app.resources2.R
import app.dialogs.AppUtils

class ReceiptsAdapter(
    private val maxReceipts: Int = 5,
    private val listener: ReceiptsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ReceiptsListener {
        fun onAddReceipts()
        fun onMaxReceiptsAdded(message: String)
        fun onRemove(uri: Uri)
    }

    private val receipts = mutableListOf<Uri>()

    /**
     * Copies the caller's list rather than keeping it, so later edits to that list stay hidden
     * until this runs again. notifyDataSetChanged then rebinds every row, including the add slot.
     */
    fun setReceipts(_receiptsList: List<Uri>) {
        receipts.clear()
        receipts.addAll(_receiptsList)
        notifyDataSetChanged()
    }

    // Two types of item slots: receipts (TYPE_RECEIPT) and add button (TYPE_ADD)
    override fun getItemViewType(position: Int): Int {
        // With 3 receipts itemCount is 4, so position 3 is TYPE_ADD and positions 0 to 2 are
        // TYPE_RECEIPT. With no receipts, position 0 is the add button alone.
        return if (position == itemCount - 1) TYPE_ADD else TYPE_RECEIPT
    }

    // Always show one extra slot for the "add receipt" entry
    override fun getItemCount(): Int = receipts.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddReceiptViewHolder -> {
                holder.binding.actionButton.setOnClickListener {
                    // Below maxReceipts a tap asks the listener to add more. At maxReceipts or more,
                    // the listener gets the localized limit message instead.
                    if (receipts.size < maxReceipts) {
                        listener.onAddReceipts()
                    } else {
                        listener.onMaxReceiptsAdded(
                            holder.binding.contentLayout.context.getString(
                                R.string.maxReceiptsReached
                            )
                        )
                    }
                }
            }

            is ReceiptViewHolder -> {
                val context = holder.binding.root.context
                if (AppUtils.isPdf(context, receipts[position])) {
                    holder.binding.avatarImage.setImageResource(ImageIds.pdfCardIcon)
                } else {
                    holder.binding.avatarImage.setImageURI(receipts[position])
                }
                // The tap first passes the URI to AppUtils.deleteUploadedFile and then reports it
                // through onRemove.
                holder.binding.actionButton.setOnClickListener {
                    AppUtils.deleteUploadedFile(receipts[position])
                    listener.onRemove(receipts.get(position))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType returns only these two constants, so each position gets either a card or
        // the button row; any other type throws.
        return when (viewType) {
            TYPE_RECEIPT -> {
                val binding = ImageCardBinding.inflate(inflater, parent, false)
                ReceiptViewHolder(binding)
            }
            TYPE_ADD -> {
                val binding = ButtonRowBinding.inflate(inflater, parent, false)
                AddReceiptViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // ViewHolder using its own ViewBinding
    class ReceiptViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root)

    class AddReceiptViewHolder(val binding: ButtonRowBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_RECEIPT = 0
        private const val TYPE_ADD = 1
    }
}
