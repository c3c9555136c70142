/*
 * Shows transactions as rows, filling three texts from each item's date, description and amount.
 * The adapter keeps its own list, which setTransactions replaces wholesale before redrawing every
 * row. Only rows with a non-empty claim id show the icon, and tapping that icon passes the row's
 * item to the listener.
 */
package com.ixbedor.mobile30.feature.transactions_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearIconTextsBinding
import com.ixbedor.mobile30.feature.transactions_screen.models.AccountDetailHistory

class TransactionsAdapter (private val listener: Listener) :
    RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder>() {

    /**
     * Filled by copying in setTransactions, so later changes to the caller's list do not change
     * the rows until setTransactions is called again.
     */
    private var transactions = ArrayList<AccountDetailHistory>()

    interface Listener {
        fun onTransactionClick(transaction: AccountDetailHistory)
    }

    class TransactionViewHolder(val binding : LinearIconTextsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = LinearIconTextsBinding.inflate(from, parent, false)
        return TransactionViewHolder(binding)
    }

    override fun getItemCount(): Int = transactions.size

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = transactions[position]

        val binding = holder.binding
        binding.secondText.text = item.transactionDate
        binding.thirdText.text = item.activityDescription
        binding.firstText.text = item.amount
        val claimId = item.claimId
        // Both a null and an empty claim id hide the icon with GONE, which also removes its space
        // from the layout.
        if(claimId.isNullOrEmpty()) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.visibility = View.VISIBLE
        }

        binding.icon.setOnClickListener {
            listener.onTransactionClick(item)
        }
        // The last row of a list with more than one item has no separator
        if (position != 0 && position+1 == itemCount) {
            binding.secondContainer.visibility = View.GONE
        } else {
            binding.secondContainer.visibility = View.VISIBLE
        }
    }


    fun setTransactions(newTransactionList : ArrayList<AccountDetailHistory>) {
        transactions.clear()
        transactions.addAll(newTransactionList)
        // A full redraw is required, not just new rows, because the separator of the previous last
        // row depends on itemCount.
        notifyDataSetChanged()
    }
}
