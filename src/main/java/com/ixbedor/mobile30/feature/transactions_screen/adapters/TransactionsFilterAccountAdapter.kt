/*
 * Shows accounts as checkbox rows. A row is checked when its account name matches the selected
 * name, ignoring case. Checking a row makes its name the selection and reports that account to the
 * listener, while unchecking clears the selection and reports null. Either change redraws all rows
 * so every checkbox is re-bound against the current name.
 */
package com.ixbedor.mobile30.feature.transactions_screen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts

class TransactionsFilterAccountAdapter(
    accountsList: ArrayList<Accounts>,
    selectedAccountName: String?,
    private val listener: Listener
) : RecyclerView.Adapter<TransactionsFilterAccountAdapter.AccountViewHolder>() {

    interface Listener {
        fun onAccountClick(account: Accounts?)
    }

    class AccountViewHolder(val binding : CheckableRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The list is kept exactly as passed, not copied.
     */
    private val accounts: ArrayList<Accounts> = accountsList
    private var selectedAccountName: String? = selectedAccountName
    /**
     * -1 stands for no checked row. The value is set at bind time and whenever a checkbox changes.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = CheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = accounts[position]
        val binding = holder.binding

        // Detach the listener so restoring the checked state does not fire it
        binding.checkBox.setOnCheckedChangeListener(null)
        // Only the first row shows the divider.
        binding.divider.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.checkBox.text = item.accountName
        // A null selection matches no account. A selection of "Savings" matches an account named
        // "SAVINGS".
        val shouldBeChecked = item.accountName.equals(selectedAccountName, ignoreCase = true)
        binding.checkBox.isChecked = shouldBeChecked

        // adapterPosition is read at bind time and may differ from position while updates are
        // pending.
        if (binding.checkBox.isChecked) selectedPosition = holder.adapterPosition

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedAccountName = item.accountName
                selectedPosition = holder.adapterPosition
                // The new name must be stored before the redraw below, since onBindViewHolder
                // decides each row's checked state from it.
                listener.onAccountClick(item)
            } else {
                selectedAccountName = ""
                selectedPosition = -1
                listener.onAccountClick(null)
            }

            // With rows A and B and A checked, tapping B stores B, reports B, then this redraw
            // re-binds A unchecked. A's listener was detached first, so re-binding A does not fire
            // its callback.
            notifyDataSetChanged()
        }
    }
}
