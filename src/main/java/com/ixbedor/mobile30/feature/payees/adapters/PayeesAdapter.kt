/*
 * Binds a list of Payee rows for a RecyclerView in one of two modes fixed at construction.
 * Selection mode shows radio-style rows and tracks one selected payee, while edit mode shows an
 * edit icon on each row. updatePayees replaces the whole list and redraws every row. Clicks go
 * back to the caller through PayeesListener, and a tap anywhere on a row is forwarded to its
 * leading icon. Each row also passes a description built from the payee name, address and hint
 * strings to AnalyticsTracker.
 */
package com.ixbedor.mobile30.feature.payees.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.feature.payees.models.Payee
import app.ui.binding.LinearImageTextsBinding
import app.dialogs.AppUtils
import app.resources2.ImageIds
import resources.StringIds
import analytics.AnalyticsTracker

class PayeesAdapter(
    private val selectionMode: Boolean = false,
    private var selectedPayee: Payee? = null,
    private val listener: PayeesListener
) : RecyclerView.Adapter<PayeesAdapter.PayeesViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows, so later changes to the list passed into
     * updatePayees do not affect what is shown.
     */
    private val payees = ArrayList<Payee>()

    class PayeesViewHolder(val binding: LinearImageTextsBinding) : RecyclerView.ViewHolder(binding.root)

    fun updatePayees(newPayeesList: List<Payee>, payee: Payee?) {
        payees.clear()
        payees.addAll(newPayeesList)
        // A null payee keeps the current selection, so refreshing only the list does not clear
        // which row is marked.
        if (payee != null) {
            selectedPayee = payee
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return payees.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayeesViewHolder {
        val binding = LinearImageTextsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PayeesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PayeesViewHolder, position: Int) {
        val payee = payees[position]
        val context = holder.binding.root.context
        holder.binding.thirdText.text = payee.name

        // selectionMode cannot change, so a recycled holder is always rebound by the same binder,
        // and the icon size set only in selection mode never carries into an edit row.
        if (selectionMode) {
            bindSelectableItem(holder.binding, payee, context,holder.adapterPosition)
        } else {
            bindEditableItem(holder.binding, payee, context,holder.adapterPosition)
        }
    }

    private fun bindSelectableItem(
        binding: LinearImageTextsBinding,
        payee: Payee,
        context: Context,position: Int
    ) {
        // Sets the icon to 70 by 70 pixels; reassigning the same layoutParams object below is what
        // makes the view apply the new size.
        binding.leadingIcon.layoutParams.width = 70
        binding.leadingIcon.layoutParams.height = 70
        binding.leadingIcon.layoutParams = binding.leadingIcon.layoutParams

        val payeeAddress = AppUtils.getPayeeAddress(payee)

        binding.secondText.text =
            AppUtils.getPayeeAddress(payee)
        // For example, a payee named P at address X gives "P, X, " followed by the selectable hint
        // and the item action hint, each joined by a comma and a space.
        val action =
            payee.name + ", " + payeeAddress + ", " + context.getString(StringIds.selectableHint) + ", " + context.getString(
                StringIds.itemActionHint
            )

        // Rows are matched to the selection by payeeId rather than object identity, so a payee
        // from a freshly loaded list still shows as selected.
        if (selectedPayee?.payeeId == payee.payeeId) {
            binding.leadingIcon.setImageResource(ImageIds.selectedRadio)
            binding.textContainer.background = AppCompatResources.getDrawable(
                context,
                ImageIds.selectedCardBackground
            )
            AnalyticsTracker.setDescription(
                binding.textContainer,
                context.getString(StringIds.selectedLabel) + ", " + action
            )
        } else {
            binding.leadingIcon.setImageResource(ImageIds.unselectedRadio)
            binding.textContainer.background = AppCompatResources.getDrawable(
                context,
                ImageIds.unselectedCardBackground
            )

            AnalyticsTracker.setDescription(
                binding.textContainer,
                action
            )

        }

        // Stores the new selection before notifying the listener, then redraws all rows so the
        // previously selected row switches back to the unselected radio and background.
        binding.leadingIcon.setOnClickListener {
            selectedPayee = payee
            listener.onPayeeSelected(payee)
            notifyDataSetChanged()
        }

        binding.root.setOnClickListener {
            binding.leadingIcon.performClick()
        }

        AnalyticsTracker.setDescription(
            binding.leadingIcon,
            payee.name + context.getString(StringIds.selectIconSuffix)
        )
    }

    private fun bindEditableItem(
        binding: LinearImageTextsBinding,
        payee: Payee,
        context: Context,position: Int
    ) {
        val payeeAddress = AppUtils.getPayeeAddress(payee)
        binding.secondText.text =
            AppUtils.getPayeeAddress(payee)
        // Same description as in selection mode but without the selectable hint.
        val action = payee.name + ", " + payeeAddress + ", " + context.getString(StringIds.itemActionHint)

        binding.leadingIcon.setImageResource(ImageIds.editIcon)
        binding.textContainer.background = AppCompatResources.getDrawable(
            context,
            ImageIds.editCardBackground
        )
        AnalyticsTracker.setDescription(
            binding.textContainer,
            action
        )

        binding.leadingIcon.setOnClickListener {
            listener.onPayeeEditClick(payee)
        }

        binding.root.setOnClickListener {
            binding.leadingIcon.performClick()
        }

        AnalyticsTracker.setDescription(
            binding.leadingIcon,
            payee.name + context.getString(StringIds.editIconSuffix)
        )
    }

    interface PayeesListener {
        fun onPayeeSelected(payee: Payee)
        fun onPayeeEditClick(payee: Payee)
    }
}
