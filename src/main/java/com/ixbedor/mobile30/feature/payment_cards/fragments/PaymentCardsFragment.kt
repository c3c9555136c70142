/*
 * Shows the user's payment cards and sends card actions (replace, report lost, remove, activate)
 * to PaymentCardViewModel, then reacts to the UiState values it emits. onCreateView inflates the
 * layout, starts collecting state, wires the toolbar and buttons, registers the result launcher
 * and asks for the first load. Every Loading state opens a modal dialog whose text is taken from
 * the message field, which the action handlers set or clear just before calling the view model.
 * The card rows are always rebuilt from appData's recent items, not from the list response.
 */
package com.ixbedor.mobile30.feature.payment_cards.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dependents.activities.DependentsActivity
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payment_cards.adapters.DebitCardsAdapter
import com.ixbedor.mobile30.feature.payment_cards.models.Cards
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentsCardsListResponse
import com.ixbedor.mobile30.feature.payment_cards.repository.PaymentCardRepository
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.LoadingDialogs
import app.dialogs.SsoLinkBuilder
import app.paymentcards.PaymentCardViewModel
import app.resources2.R
import app.ui.binding.ListPanelBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import snackbar.Snackbar2

class PaymentCardsFragment
    : Hilt_PaymentCardsFragment(),
    DebitCardsAdapter.DebitCardHolderListener,
    ReportLostOrStolenCardFragment.Listener {
    // Supplies the selected employer and the login response, which give employeeId and sessionId
    // for the agreement and email links.
    @Inject
    lateinit var appSharedPref: com.ixbedor.mobile30.data.AppSharedPref

    // Source of the cards shown in the list, through getRecentItems; it is also handed to the
    // adapter and updated when an activation fails.
    @Inject lateinit var appData: com.ixbedor.mobile30.data.AppDataStore

    private lateinit var viewBinding: ListPanelBinding
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var debitCardsAdapter: DebitCardsAdapter
    // The lost/stolen/replace dialog currently open; each new one overwrites it, so an
    // ActionSuccess for REPLACE or REPORT_LOST dismisses only the latest.
    private var reportLostOrStolenCardFragment: ReportLostOrStolenCardFragment? = null
    // Loading dialog from the last showLoading call; hideLoading dismisses only this reference, so
    // an older dialog whose reference was overwritten is not dismissed by it.
    private var dlg: Dialog? = null
    // Text for the loading dialog: set for activation, reset to null before remove, report lost
    // and replace, and null at first.
    private var message: String? = null
    private val viewModel: PaymentCardViewModel by viewModels()
    // Stays empty if no login response or session id is stored, and the links are then built with
    // the empty value.
    private var sessionId = ""
    private var employeeId = ""

    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview(getString(R.string.payment_cards_title))

    companion object {
        val tag: String = PaymentCardsFragment::class.java.simpleName

        fun newInstance(): PaymentCardsFragment = PaymentCardsFragment()
    }

    // State collection starts before setupViews triggers the first load, so the first Loading and
    // Loaded states reach the collector.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ListPanelBinding.inflate(inflater, container, false)
        observeState()
        setupViews()

        return viewBinding.root
    }

    private fun setupViews() {
        viewBinding.apply {
            // Each id is only overwritten when present, so a missing value leaves the previous or
            // empty string.
            appSharedPref.getSelectedEmployer()?.employeeId?.let {
                employeeId = it
            }

            appSharedPref.getHisdLoginResponse()?.sessionId?.let {
                sessionId = it
            }

            toolbar.title.text = getString(R.string.payment_cards_title)
            toolbar.infoButton.visibility = View.INVISIBLE
            toolbar.backButton.visibility = View.INVISIBLE
            toolbar.refreshButton.visibility = View.VISIBLE
            // Reloads the full list; the result arrives through the same state collector as the
            // initial load.
            toolbar.refreshButton.setOnClickListener {
                viewModel.loadPaymentCards()
            }

            // Opens the dependents screen in selection mode; the chosen dependent comes back
            // through the launcher registered below.
            primaryButton.setOnClickListener {
                val intent =
                    Intent(requireActivity(), DependentsActivity::class.java).apply {
                        putExtra("PREVIOUS_SCREEN_NAME", OFApplication.currentScreenName)
                        putExtra("DEPENDENTS_SELECTION", true)
                        putExtra("FROM_PAYMENT_CARDS", true)
                    }

                launcher.launch(intent)
            }

            // Starts empty; refreshAdapter fills it once a Loaded or action state arrives.
            debitCardsAdapter = DebitCardsAdapter(arrayListOf(), appData, this@PaymentCardsFragment)
            list.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            list.adapter = debitCardsAdapter

            secondaryButton.setOnClickListener {
                openUrl(getString(R.string.cardholder_agreement_title), SsoLinkBuilder.buildPrintUrl(sessionId, employeeId))
            }

            tertiaryButton.setOnClickListener {
                openUrl(getString(R.string.email_title), SsoLinkBuilder.buildEmailUrl(sessionId, employeeId))
            }
        }

        // The launcher is assigned here, before any click can reach primaryButton's listener,
        // which would otherwise hit an uninitialized lateinit.
        registerResultLauncher()

        // Perform initial load
        viewModel.loadPaymentCards()
    }

    // Only a RESULT_OK result whose intent has SELECTED_DEPENDENT is handled; cancelled results or
    // results without that extra are ignored.
    private fun registerResultLauncher() {
        launcher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        if (intent.hasExtra("SELECTED_DEPENDENT")) {
                            // API 33 and later use the typed overload; older versions cast, giving
                            // null when the extra is not a Dependent.
                            val dependent: Dependent? =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    intent.getParcelableExtra("SELECTED_DEPENDENT", Dependent::class.java)
                                } else {
                                    intent.getParcelableExtra<Parcelable>("SELECTED_DEPENDENT") as? Dependent
                                }

                            // Display snackbar message
                            val formattedMessage =
                                getString(R.string.dependent_added_message)
                                    .replace(
                                        getString(R.string.dependent_name_placeholder),
                                        "${dependent?.firstName} ${dependent?.lastName}",
                                    )

                            // A null dependent still produces a message, with both name fields
                            // rendered as "null" by the string template.
                            formattedMessage.let { it1 -> Snackbar2.make(viewBinding.snakbarLayout, it1).show() }

                            // Perform load
                            viewModel.loadPaymentCards()
                        }
                    }
                }
            }
    }

    // Runs in the view lifecycle scope, so collection stops when the view is destroyed; every
    // branch except Loading dismisses the loading dialog first.
    private fun observeState() =
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is PaymentCardViewModel.UiState.Loading -> {
                        showLoading()
                    }

                    is PaymentCardViewModel.UiState.Loaded -> {
                        hideLoading()
                        bindCardsResponse(state.paymentsCardsListResponse)
                    }

                    is PaymentCardViewModel.UiState.Empty -> {
                        // An empty result is not shown as an empty list; the user is sent to the
                        // restart dialog instead.
                        hideLoading()

                        // Launch restart dialog
                        DialogUtils.showRestartDialog(requireActivity())
                    }

                    is PaymentCardViewModel.UiState.LoadFailure -> {
                        hideLoading()

                        // Launch ErrorDialog
                        DialogUtils.showErrorDialog(requireActivity(), null, state.error)
                    }

                    is PaymentCardViewModel.UiState.ActionSuccess -> {
                        // Hide loading
                        hideLoading()

                        // Cleanup
                        if (state.paymentCardAction == PaymentCardRepository.PaymentCardAction.REPLACE ||
                            state.paymentCardAction == PaymentCardRepository.PaymentCardAction.REPORT_LOST
                        ) {
                            // Only replace and report-lost actions open the child dialog, so only
                            // they need to close it here.
                            reportLostOrStolenCardFragment?.dismiss()
                        }

                        // Refresh adapter
                        refreshAdapter()

                        // Show action message
                        val s = state.paymentCardActionResponse.payload?.actionMessage?.let { it + getString(R.string.action_message_suffix) }
                        // No message is shown if the payload or its actionMessage is null.
                        s?.let { s1 -> Snackbar2.make(viewBinding.snakbarLayout, s1).show() }
                    }

                    is PaymentCardViewModel.UiState.ActionFailure -> {
                        // Hide loading
                        hideLoading()

                        // Launch ErrorDialog
                        DialogUtils.showErrorDialog(requireActivity(), null, state.error)

                        // Handle failure on card activation
                        if (state.paymentCardAction == PaymentCardRepository.PaymentCardAction.ACTIVATE) {
                            // On a failed activation, the value extracted from cardHolderId is
                            // stored in appData and the list is rebuilt, so the displayed rows
                            // reflect the stored items.
                            appData.addCardNumber(AppUtils.extractValueFromKey(state.cardHolderId))
                            // Refresh adapter
                            refreshAdapter()
                        }
                    }
                }
            }
        }

    private fun refreshAdapter() {
        // Items that are not Cards are dropped, and the filtered result is wrapped in a new
        // ArrayList before it is passed to the adapter.
        val recent = ArrayList(appData.getRecentItems().filterIsInstance<Cards>())
        debitCardsAdapter.replaceCards(recent)
    }

    private fun bindCardsResponse(response: PaymentsCardsListResponse) =
        viewBinding.apply {
            refreshAdapter()

            // Apply styling
            val message =
                response.accountsOnCard.toString()
                    .replace("[", "")
                    .replace("]", "")
            // accountsOnCard is flattened with toString and the brackets are stripped, so a list
            // [A, B] becomes "A, B" appended to the label; any brackets inside items are removed
            // too.
            val label = getString(R.string.accounts_on_card_label) + message
            val spannableString = SpannableString(label)
            val span = StyleSpan(Typeface.BOLD)
            // Bolds characters 0 to 21, so the label must be at least 21 characters long or
            // setSpan throws.
            spannableString.setSpan(span, 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.label.text = spannableString

            // Bind
            response.canAddCardholder?.let {
                // Visibility changes only when the flag is non-null; a null flag leaves the
                // button's previous visibility as it was.
                viewBinding.primaryButton.isVisible = it
            }
            response.showCardholderAgreement?.let {
                viewBinding.secondaryButton.isVisible = it
            }
        }

    // Reads message at the moment the state arrives, so it must be set before
    // performPaymentCardAction for the right text to appear.
    fun showLoading() {
        val activity = requireActivity()
        dlg = LoadingDialogs.showLoadingDialogWithMessage(activity, message)
    }

    fun hideLoading() {
        LoadingDialogs.dismissDialog(dlg)
    }

    // The listener is set after show; the dialog calls back replaceCard, which runs the REPLACE
    // action.
    override fun onReplaceDebitCard(debitCard: Cards) {
        reportLostOrStolenCardFragment = ReportLostOrStolenCardFragment.newInstance(PaymentCardRepository.PaymentCardAction.REPLACE, debitCard)
        reportLostOrStolenCardFragment?.show(childFragmentManager, ReportLostOrStolenCardFragment.tag())
        reportLostOrStolenCardFragment?.setListener(this)
    }

    // Same flow as replace, but the dialog calls back reportCardLost with the REPORT_LOST action.
    override fun onReportLostDebitCard(debitCard: Cards) {
        reportLostOrStolenCardFragment = ReportLostOrStolenCardFragment.newInstance(PaymentCardRepository.PaymentCardAction.REPORT_LOST, debitCard)
        reportLostOrStolenCardFragment?.show(childFragmentManager, ReportLostOrStolenCardFragment.tag())
        reportLostOrStolenCardFragment?.setListener(this)
    }

    // Asks for confirmation first, and the action runs only from the positive button; the message
    // reads e.g. prefix + "Ann" + separator + "Lee" + separator + "(1234)".
    override fun onRemoveDebitCard(debitCard: Cards) {
        val activity = requireActivity()
        val title = getString(R.string.remove_card)
        val message = getString(R.string.remove_card_message) + debitCard.firstName + getString(R.string.name_separator) + debitCard.lastName + getString(R.string.name_separator) + "(" + debitCard.cardLastFour + ")"
        val positiveTitle = getString(R.string.remove_card)
        val negativeTitle = getString(R.string.cancel)
        DialogUtils.showAlertDialog(activity, title, message, positiveTitle, negativeTitle) {
            this@PaymentCardsFragment.message = null // Reset
            // The !! throws if the card has no cardholderId.
            viewModel.performPaymentCardAction(debitCard.cardholderId!!, PaymentCardRepository.PaymentCardAction.REMOVE)
        }
    }

    // Activation runs immediately without confirmation, and the loading dialog shows the
    // activating text.
    override fun onActivateDebitCard(debitCard: Cards) {
        message = getString(R.string.activating_card_message)
        viewModel.performPaymentCardAction(debitCard.cardholderId!!, PaymentCardRepository.PaymentCardAction.ACTIVATE)
    }

    // A null card is ignored, so no action is sent and no loading state follows.
    override fun reportCardLost(card: Cards?) {
        card?.let {
            message = null // Reset
            viewModel.performPaymentCardAction(it.cardholderId!!, PaymentCardRepository.PaymentCardAction.REPORT_LOST)
        }
    }

    override fun replaceCard(card: Cards?) {
        card?.let {
            message = null // Reset
            viewModel.performPaymentCardAction(it.cardholderId!!, PaymentCardRepository.PaymentCardAction.REPLACE)
        }
    }
}
