/*
 * Shows each debit card as a row with the holder's name and status, a colour-coded status badge,
 * mail and PIN dates, expiry and last four digits. The card's flags show or hide the action
 * buttons. Taps go to the DebitCardHolderListener with that row's card. replaceCards swaps the
 * whole list in place and redraws every row.
 */
package com.ixbedor.mobile30.feature.payment_cards.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.payment_cards.helper.CardStatusHelper
import com.ixbedor.mobile30.feature.payment_cards.models.Cards
import app.ui.binding.DetailsBinding
import dates.DateFormatUtils
import app.resources2.R
import app.dialogs.AppUtils
import java.util.Calendar

/**
 * Holds the caller's ArrayList by reference, so replaceCards clears and refills that same list
 * object.
 */
class DebitCardsAdapter(
    private val debitCardsList: ArrayList<Cards>,
    private val appData: AppDataStore,
    private val listener: DebitCardHolderListener
) :
    RecyclerView.Adapter<DebitCardsAdapter.CardViewHolder>() {

    class CardViewHolder(val binding: DetailsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to carry out the action; each method receives the Cards element of
     * the row whose button was pressed.
     */
    interface DebitCardHolderListener {
        fun onActivateDebitCard(cards: Cards)
        fun onReplaceDebitCard(cards: Cards)
        fun onReportLostDebitCard(cards: Cards)
        fun onRemoveDebitCard(cards: Cards)
    }

    override fun getItemCount(): Int {
        return debitCardsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CardViewHolder(
            DetailsBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindCard(holder, position)
    }

    /**
     * Fills a possibly recycled row from the card at position; holderStatus and cardholderId must
     * be non-null, because the !! operators throw NullPointerException otherwise.
     */
    @SuppressLint("SetTextI18n")
    fun bindCard(holder: CardViewHolder, position: Int) {
        val element = debitCardsList[position]

        val context = holder.itemView.context
        val cb: DetailsBinding = holder.binding

        cb.text3.text = element.firstName + context.getString(R.string.name_separator) + element.lastName
        cb.label2.text = "(" + element.holderStatus!! + ")"

        //status section
        val statusLookup = CardStatusHelper.getLookup().firstOrNull { it.code == element.status }
        // Finds the lookup entry whose code equals the card's status; with no match the label is
        // null and the title shows empty text.
        cb.sectionOne.titleText.text = statusLookup?.statusLabel
        // The style is chosen by comparing the shown label with localized strings, so an empty or
        // unmatched label falls to the default style.
        val cardStatus = cb.sectionOne.titleText.text.toString()
        when {
            cardStatus == context.getString(R.string.card_status_alert) -> {
                cb.sectionOne.cardView.setCardBackgroundColor(context.getColor(R.color.alert_background))
                cb.sectionOne.cardView.setStrokeColor(context.getColor(R.color.alert_accent))
                cb.sectionOne.titleText.setTextColor(context.getColor(R.color.alert_accent))
                cb.sectionOne.image.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.image_alert_icon
                    )
                )
            }
            cardStatus == context.getString(R.string.card_status_notice) -> {
                cb.sectionOne.cardView.setCardBackgroundColor(context.getColor(R.color.notice_background))
                cb.sectionOne.cardView.setStrokeColor(context.getColor(R.color.notice_stroke))
                cb.sectionOne.titleText.setTextColor(context.getColor(R.color.notice_text))
                cb.sectionOne.image.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.image_card
                    )
                )
            }
            else -> {
                cb.sectionOne.cardView.setCardBackgroundColor(context.getColor(R.color.default_background))
                cb.sectionOne.cardView.setStrokeColor(context.getColor(R.color.default_accent))
                cb.sectionOne.titleText.setTextColor(context.getColor(R.color.default_accent))
                cb.sectionOne.image.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.image_shield
                    )
                )
            }
        }

        // Dates are read as milliseconds since the epoch in the device's time zone; for example
        // 86400000 is one day after it. The text is set only when DateFormatUtils returns a
        // non-null string.
        if (element.mailDate != null) {
            val dateMilli = element.mailDate.toLong() // Unix timestamp
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(dateMilli);
            val dateOnly = DateFormatUtils.formatDate(cal)
            if (dateOnly != null) {
                cb.text1.text = dateOnly
            }
        } else {
            // Cleared so a recycled row does not keep the previous card's date.
            cb.text1.text = ""
        }

        // Same conversion as the mail date, applied to the PIN generation date.
        if (element.pinGenerationDate != null) {
            val dateMilli =  element.pinGenerationDate.toLong() // Unix timestamp
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(dateMilli);
            val dateOnly = DateFormatUtils.formatDate(cal)
            if (dateOnly != null) {
                cb.text4.text = dateOnly
            }
        } else {
            cb.text4.text = ""
        }

        //section three
        //expiration date
        element.expirationDate?.let {
            // A value matching the no-expiration string, ignoring case, hides the expiration text,
            // though the text is still filled in below.
            if (it.equals(context.getString(R.string.expiration_none), ignoreCase = true)) {
                cb.sectionThree.expirationText.visibility = View.GONE
            } else {
                cb.sectionThree.expirationText.visibility = View.VISIBLE
            }
            // If formatMonthYear yields null, only the prefix is shown.
            val expirationDate = AppUtils.instance.formatMonthYear(it)
            cb.sectionThree.expirationText.text =
                context.getString(R.string.expiration_prefix) + (expirationDate ?: "")
        }

        //card number
        cb.sectionThree.cardNumberText.text = ""
        // The text was blanked just before this, so a card without last four digits shows nothing
        // rather than a recycled number.
        element.cardLastFour?.let {
            cb.sectionThree.cardNumberText.text = context.getString(R.string.card_number_prefix) + it
        }

        //section four
        //buttons
        element.canActivate?.let {
            // Each flag shows or hides its button; a null flag skips the block and leaves the
            // visibility unchanged.
            cb.button.visibility = if (it) View.VISIBLE else View.GONE
        }

        element.canReplace?.let {
            cb.actionOne.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        element.canReportMissing?.let {
            cb.actionTwo.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        element.canDelete?.let {
            cb.controls.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        cb.actionOne.button.text = context.getString(R.string.replace_card)
        cb.actionTwo.button.text = context.getString(R.string.report_lost_card)

        // Listeners are reassigned on every bind, so a recycled row reports the card it currently
        // shows.
        cb.button.setOnClickListener {
            listener.onActivateDebitCard(element)
        }

        cb.actionOne.button.setOnClickListener {
            listener.onReplaceDebitCard(element)
        }

        cb.actionTwo.button.setOnClickListener {
            listener.onReportLostDebitCard(element)
        }

        cb.controls.button.setOnClickListener {
            listener.onRemoveDebitCard(element)
        }

        // Must stay after the canActivate check. When the stored card numbers contain the value
        // extracted from cardholderId, the footer appears and the activate button is hidden
        // whatever canActivate says.
        if (appData.getCardNumbers()
                .contains(AppUtils.instance.extractValueFromKey(element.cardholderId!!))
        ) {
            cb.footer.root.visibility = View.VISIBLE
            cb.button.visibility = View.GONE
        } else {
            // Only the footer is hidden here; the activate button keeps the visibility set from
            // canActivate.
            cb.footer.root.visibility = View.GONE
        }

    }

    /**
     * Replaces the contents in place and redraws all rows with notifyDataSetChanged, since no
     * per-item changes are computed.
     */
    fun replaceCards(debitCards: ArrayList<Cards>) {
        this.debitCardsList.clear()
        this.debitCardsList.addAll(debitCards)
        notifyDataSetChanged()
    }

}
