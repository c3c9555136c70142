/*
 * Renders claims as cards that show provider, amount, service date and a labelled claim id. Each
 * card also has a status badge whose icon, text colour and card background follow the value
 * ClaimsHelper.mapStatus returns. The action button reports the row's claim to the listener, and
 * setClaims swaps the whole list in place and redraws every row.
 */
package com.ixbedor.mobile30.feature.claims_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.feature.claims_screen.helper.ClaimsHelper
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import app.ui.binding.CardBinding
import app.resources2.DrawableIds
import app.resources2.ImageIds
import resources.StringIds
import app.dialogs.AppUtils

class ViewClaimsAdapter(
    private val claims : ArrayList<Claim>,
    private val listener : ViewClaimsInterface
) : RecyclerView.Adapter<ViewClaimsAdapter.ViewClaimsViewHolder>() {

    interface ViewClaimsInterface {
        fun viewClaim(claim : Claim)
    }

    class ViewClaimsViewHolder(val binding : CardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewClaimsViewHolder {
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewClaimsViewHolder(binding)
    }

    override fun getItemCount() = claims.size

    override fun onBindViewHolder(holder : ViewClaimsViewHolder, position : Int) {
        bindClaim(holder, position)
    }

    private fun bindClaim(viewHolder : ViewClaimsViewHolder, position : Int) {
        val claim = claims[position]
        viewHolder.binding.apply {
            thirdLabel.text = claim.providerName
            title.text = claim.claimAmount
            secondLabel.text = claim.dateOfService
            // claimId must be non-null, and the label string is joined directly to whatever
            // AppUtils.extractValueFromKey returns, with no separator added here.
            subtitle.text = root.context.getString(StringIds.claim_id_label) +
                AppUtils.extractValueFromKey(claim.claimId!!)

            // claimStatus must be non-null. Only four mapped values are handled, and any other
            // leaves the icon, label and background as the layout or an earlier bind of this
            // recycled holder set them.
            when (ClaimsHelper.mapStatus(claim.claimStatus!!)) {
                "ReadyForAction" -> {
                    firstIcon.setImageDrawable(AppCompatResources.getDrawable(root.context, ImageIds.ic_action_needed))
                    firstLabel.text = root.context.getString(StringIds.status_ready_for_action)
                    firstLabel.setTextColor(root.context.getColor(DrawableIds.action_needed_text))
                    content.setBackgroundColor(
                        root.context.getColor(DrawableIds.action_needed_background)
                    )
                }

                "Paid" -> {
                    firstIcon.setImageDrawable(AppCompatResources.getDrawable(root.context, ImageIds.ic_paid))
                    firstLabel.text = root.context.getString(StringIds.status_paid)
                    firstLabel.setTextColor(root.context.getColor(DrawableIds.paid_text))
                    content.setBackgroundColor(root.context.getColor(DrawableIds.paid_background))
                }

                "InProgress" -> {
                    firstIcon.setImageDrawable(AppCompatResources.getDrawable(root.context, ImageIds.ic_in_progress))
                    firstLabel.text = root.context.getString(StringIds.status_in_progress)
                    firstLabel.setTextColor(root.context.getColor(DrawableIds.in_progress_text))
                    content.setBackgroundColor(
                        root.context.getColor(DrawableIds.in_progress_background)
                    )
                }

                "Incomplete" -> {
                    firstIcon.setImageDrawable(AppCompatResources.getDrawable(root.context, ImageIds.ic_action_needed))
                    firstLabel.text = root.context.getString(StringIds.status_incomplete)
                    firstLabel.setTextColor(root.context.getColor(DrawableIds.action_needed_text))
                    content.setBackgroundColor(root.context.getColor(DrawableIds.action_needed_background))
                }
            }
            // The lambda captures this row's claim, so the listener gets the claim bound here.
            actionButton.setOnClickListener { viewClaim(claim) }
        }
    }

    /**
     * Clears and refills the list the adapter holds, which is also the list its creator passed in,
     * so that caller sees the new contents too. newClaims must be a different list: if it is that
     * same object, clear() empties it before addAll, leaving nothing.
     */
    fun setClaims(newClaims : MutableList<Claim>) {
        this.claims.clear()
        this.claims.addAll(newClaims)
        // Every row is treated as changed, so all visible rows rebind and no per-item animations
        // run.
        notifyDataSetChanged()
    }

    private fun viewClaim(claim : Claim) {
        listener.viewClaim(claim)
    }
}
