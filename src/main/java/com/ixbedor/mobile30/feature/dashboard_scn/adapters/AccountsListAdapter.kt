/*
 * Shows each account as a card in a RecyclerView and reports card taps to the Listener given at
 * construction. The adapter keeps its own list of accounts, which replaceAccounts fills and then
 * has every row redrawn. onBindViewHolder hands each row to bindAccount, which sets the texts, the
 * status icon, the alert marker and the card colour from that list.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.dialogs.AppUtils
import app.resources2.ColorIds
import app.resources2.ImageIds
import app.ui.binding.CardItemBinding2
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts

class AccountsListAdapter(private val highlighted:Boolean, private val listener:Listener) : RecyclerView.Adapter<AccountsListAdapter.AccountViewHolder>() {

    /**
     * Only replaceAccounts writes to this list, and every method here reads rows from it by index.
     */
    private val accounts = arrayListOf<Accounts>()

    class AccountViewHolder(val binding: CardItemBinding2) : RecyclerView.ViewHolder(binding.root)

    interface Listener{
        fun onAccountSelected(account:Accounts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AccountViewHolder(CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        bindAccount(holder, position)
    }

    override fun getItemCount() = accounts.size

    fun replaceAccounts(_accountsList: ArrayList<Accounts>) {
        // Copies the items, so later changes to the caller's list show only after another call;
        // notifyDataSetChanged then rebinds every row.
        accounts.clear(); accounts.addAll(_accountsList.toList() as Collection<Accounts>); notifyDataSetChanged()
    }

    fun bindAccount(holder: AccountViewHolder, position: Int) {
        // The row index comes from the holder rather than the position argument, and the click
        // listener keeps that same index from bind time.
        val adapterPosition = holder.adapterPosition
        val account = accounts[adapterPosition]
        with(holder.binding) {
            root.setOnClickListener { listener.onAccountSelected(accounts[adapterPosition]) }
            AnalyticsTracker.track(root, "button")

            subtitleView.text = account.accountName
            footerView.text = AppUtils.getAccountSubtitle(root.context, account)
            // Linked accounts show the total account value when one is present
            if (account.hasLinkedAccount == null) {
                titleView.text = AppUtils.formatCurrency(account.totalBalance)
            } else {
                if (account.hasLinkedAccount == true) {
                    titleView.text = AppUtils.formatCurrency(account.totalAccountValue ?: account.totalBalance)
                } else {
                    titleView.text = AppUtils.formatCurrency(account.totalBalance)
                }
            }

            // Inactive accounts pick one of two icons depending on isType7Account, while active
            // accounts always get the same icon.
            if (AppUtils.isInactiveAccount(root.context, account)) {
                if (AppUtils.isType7Account(account)) {
                    iconView.setBackgroundResource(ImageIds.inactiveType7Icon)
                } else {
                    iconView.setBackgroundResource(ImageIds.inactiveIcon)
                }
            } else {
                iconView.setBackgroundResource(ImageIds.activeIcon)
            }
            // The marker is cleared in the else branch so that a recycled card does not keep the
            // previous account's alert.
            if (account.accountMessages != null) {
                subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(root.context, ImageIds.iconAlert),
                    null
                )
            } else {
                subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            // highlighted is fixed for the whole adapter, so every card gets the same colour; the
            // return skips the white default below.
            if (highlighted) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(root.context, ColorIds.fpfcContentMain))
                cardView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, ColorIds.fpfcContentMain))
                return
            }
            cardView.setCardBackgroundColor(ContextCompat.getColor(root.context, ColorIds.white))
            cardView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, ColorIds.white))
        }


    }


}
