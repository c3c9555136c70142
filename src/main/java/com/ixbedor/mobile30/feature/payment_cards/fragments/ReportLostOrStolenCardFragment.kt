/*
 * Shows one payment card's details for either reporting it lost or replacing it, and hands the
 * chosen action back to a caller. newInstance packs the action name and the card into the
 * arguments bundle, onCreate unpacks them into action and cards, and onCreateView inflates the
 * binding and calls setupViews, which fills the header, card info and action texts. screenName is
 * only set inside setupViews, so getScreenView reports an empty name until the view has been
 * created. The action button forwards the card to whatever Listener was last given to setListener.
 */
package com.ixbedor.mobile30.feature.payment_cards.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs.AppUtils
import app.resources2.R
import app.ui.binding.DetailCardBinding
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payment_cards.models.Cards
import com.ixbedor.mobile30.feature.payment_cards.repository.PaymentCardRepository

class ReportLostOrStolenCardFragment : Hilt_ReportLostOrStolenCardFragment() {

    /**
     * Assigned in onCreateView; setupViews reads it, so setupViews must not run before inflation
     * or the lateinit access throws.
     */
    private lateinit var viewBinding: DetailCardBinding

    private var listener: Listener? = null
    private var cards: Cards? = null
    /**
     * Holds the PaymentCardAction name from the arguments; it stays empty if no arguments were
     * set, and becomes null if the key is missing from them.
     */
    private var action: String? = ""
    private var screenName = ""
    private fun setupViews() {
        //header
        viewBinding.headerBinding.closeButton.visibility = View.VISIBLE
        viewBinding.headerBinding.backButton.visibility = View.INVISIBLE
        viewBinding.headerBinding.closeButton.setOnClickListener { dismiss() }
        viewBinding.headerBinding.headerTitle.text = getString(R.string.payment_card_header_title)

        //middle
        cards?.expirationDate?.let {
            // The comparison ignores case, so any casing of the none-date string hides the date
            // line; the text below is still assigned either way.
            if (it.equals(getString(R.string.expiration_date_none),true)) {
                viewBinding.infoBinding.expirationDateText.visibility = View.GONE
            }else{
                viewBinding.infoBinding.expirationDateText.visibility = View.VISIBLE
            }
            // If formatMonthYear returns null, only the prefix is shown.
            viewBinding.infoBinding.expirationDateText.text =
                getString(R.string.expiration_date_prefix).plus(
                    AppUtils.formatMonthYear(it) ?: ""
                )
        }
        cards?.cardLastFour?.let {
            viewBinding.infoBinding.lastFourText.text = getString(R.string.card_last_four_prefix).plus(it)
        }

        // Branches compare against the enum names written by newInstance; any other value leaves
        // these texts as laid out and screenName empty.
        when (action) {
            "REPORT_LOST" -> {
                screenName = getString(R.string.report_lost_title)
                viewBinding.valueText.text = getString(R.string.report_lost_title)
                viewBinding.subtitleText.text = getString(R.string.report_lost_description)
                viewBinding.statusText.text = getString(R.string.card_action_label)
                viewBinding.labelText.text = cards?.firstName
                    .plus(getString(R.string.name_separator))
                    .plus(cards?.lastName)
                viewBinding.titleText.text = cards?.replacementFee
            }

            "REPLACE" -> {
                screenName = getString(R.string.replace_card_title)
                viewBinding.valueText.text = getString(R.string.replace_card_title)
                viewBinding.subtitleText.text = getString(R.string.replace_card_description)
                viewBinding.statusText.text = getString(R.string.card_action_label)
                viewBinding.labelText.text = cards?.firstName
                    .plus(getString(R.string.name_separator))
                    .plus(cards?.lastName)
                viewBinding.titleText.text = cards?.replacementFee
            }
        }

        viewBinding.actionButton.setOnClickListener{
            // With no listener set, or an action matching neither branch, the click does nothing.
            if (action == "REPORT_LOST"){
                listener?.reportCardLost(cards)
            }else if (action == "REPLACE"){
                listener?.replaceCard(cards)
            }

        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview(screenName)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        arguments?.let {
            // These keys must match the ones written in newInstance.
            action =  it.getString("PAYMENT_CARD_ACTION")
            // The typed lookup is only available from API 33 on
            cards = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("PAYMENT_CARD_DATA", Cards::class.java)
            } else {
                // The safe cast turns a parcelable of another type into null rather than throwing.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("PAYMENT_CARD_DATA") as? Cards
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {

        viewBinding = DetailCardBinding.inflate(layoutInflater, viewGroup, false)

        setupViews()

        return viewBinding.root
    }

    interface Listener {
        fun reportCardLost(card: Cards?)
        fun replaceCard(card: Cards?)
    }

    companion object {
        private val TAG = ReportLostOrStolenCardFragment::class.java.simpleName
        fun tag(): String {
            return TAG
        }

        /**
         * Stores the enum's name, not the enum itself, which is why the fragment matches on plain
         * strings.
         */
        fun newInstance(paymentCardAction: PaymentCardRepository.PaymentCardAction, cards: Cards): ReportLostOrStolenCardFragment {
            val bundle = Bundle()
            val fragment = ReportLostOrStolenCardFragment()
            bundle.putString("PAYMENT_CARD_ACTION",paymentCardAction.name)
            bundle.putParcelable("PAYMENT_CARD_DATA", cards)
            fragment.arguments = bundle
            return fragment
        }
    }
}
