/*
 * Shows the account currently selected in the activity-scoped AccountsViewModel, with its header,
 * balances and up to five recent transactions taken from the activity-scoped
 * TransactionsViewModel. onCreateView inflates the binding, then populateAccount fills the views
 * and either reuses cached transactions or asks the view model to load them.
 * observeTransactionEvents collects the view model's events while the view is at least STARTED,
 * toggling progress and showing results or error dialogs. Because both view models belong to the
 * activity, the selection and the transaction cache are shared with other screens of that
 * activity. onStart and onStop tint the status bar by account state and restore the default
 * afterwards.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.AccountsViewModel
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.SsoLinkBuilder
import app.resources2.DrawableIds
import app.resources2.ImageIds
import app.resources2.R
import app.ui.binding.MainContentBinding
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.transactions_screen.TransactionsViewModel
import com.ixbedor.mobile30.feature.transactions_screen.adapters.TransactionsAdapter
import com.ixbedor.mobile30.feature.transactions_screen.models.AccountDetailHistory
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionFilter
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountDetailsFragment : Hilt_AccountDetailsFragment(), TransactionsAdapter.Listener {

    /**
     * Assigned in onCreateView before populateAccount and observeTransactionEvents run, since both
     * read it.
     */
    private lateinit var viewBinding: MainContentBinding
    private val accountsViewModel: AccountsViewModel by activityViewModels()
    private val transactionsViewModel: TransactionsViewModel by activityViewModels()
    /**
     * Stays null when the view model has no selected account, and the status-bar tint in onStart
     * is then skipped.
     */
    private var accounts: Accounts? = null
    /**
     * Created in setupTransactions; updateTransactionList calls it with ?. so a list update before
     * that point leaves the rows unchanged.
     */
    private var transactionsAdapter: TransactionsAdapter? = null
    @Inject lateinit var dataManager: AppDataStore
    @Inject lateinit var appSharedPref: AppSharedPref

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("AccountDetailsScreen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = MainContentBinding.inflate(inflater, container, false)
        // Runs before the observer starts, so a load requested here is reported through the events
        // collected below.
        populateAccount()
        observeTransactionEvents();
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // With no selected account the status bar keeps its current color until onStop resets it.
        accounts?.let {
            if (AppUtils.isInactiveAccount(requireActivity(), it)) {
                setStatusBarColor(DrawableIds.inactiveBackground)
            } else {
                setStatusBarColor(DrawableIds.activeStatusBar)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Restores the default tint so that screens shown after this one do not inherit the
        // account color.
        setStatusBarColor(DrawableIds.defaultStatusBar)
    }

    private fun populateAccount() {
        // When nothing is selected, none of the views below are filled or wired, and no
        // transactions are requested.
        val account = accountsViewModel.selectedAccount
        if (account != null) {
            // Stored before setupTransactions, which reads accounts?.id for the transaction
            // filter.
            accounts = account
            viewBinding.headerSection.backButton.setOnClickListener { navigateBack() }
            viewBinding.headerSection.statusBadge.visibility = View.INVISIBLE
            if (AppUtils.isInactiveAccount(viewBinding.root.context, account)) {
                if (AppUtils.isType7Account(account)) {
                    viewBinding.iconView.setImageResource(ImageIds.inactiveType7Account)
                } else {
                    viewBinding.iconView.setImageResource(ImageIds.inactiveAccount)
                }
            } else {
                viewBinding.iconView.setImageResource(ImageIds.activeAccount)
            }
            setupTransactions()
            viewBinding.headerSection.accountTypeView.text = account.accountType
            viewBinding.titleView.text = account.accountName
            // A linked account shows totalAccountValue, falling back to totalBalance when that
            // value is null; any other account always shows totalBalance.
            if (account.hasLinkedAccount != null && account.hasLinkedAccount == true) {
                viewBinding.infoView.text =
                    AppUtils.formatCurrency(account.totalAccountValue ?: account.totalBalance)
            } else {
                viewBinding.infoView.text = AppUtils.formatCurrency(account.totalBalance)
            }
            viewBinding.labelFive.text = AppUtils.getAccountStatusLabel(viewBinding.root.context, account)
            // The footer message section is shown only when the account carries a message;
            // otherwise it keeps its layout visibility.
            account.accountMessages?.let {
                viewBinding.footerSection.root.visibility = View.VISIBLE
                viewBinding.footerSection.messageView.text = it
            }
            applyBackgroundColors(viewBinding, account)
            // Only accounts that AppUtils reports as type 7 get the balance, investment and single
            // sign-on section.
            if (AppUtils.isType7Account(account)) {
                bindBalances(account)
            } else {
                hideBalances()
            }
        }
    }

    private fun observeTransactionEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on each
            // return to STARTED, and it ends with the view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every terminal event hides the progress indicator before showing its result or
                // dialog, so one Started event is matched by one of the other three.
                transactionsViewModel.events.collect { event ->
                    when (event) {
                        is TransactionsViewModel.UiEvent.ShowError -> with(event.error) {
                            hideProgress()
                            DialogUtils.showErrorDialog(requireActivity(), null, this)
                        }

                        TransactionsViewModel.UiEvent.Started -> {
                            showProgress()
                        }

                        is TransactionsViewModel.UiEvent.ShowResults ->
                            with(event.data) {
                                hideProgress()
                                updateTransactionList(this)
                            }

                        is TransactionsViewModel.UiEvent.UnexpectedResult -> {
                            hideProgress()
                            DialogUtils.showRestartDialog(requireActivity())
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupTransactions() {
        transactionsAdapter = TransactionsAdapter(this)
        viewBinding.containerFour.visibility = View.VISIBLE
        viewBinding.listView.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.listView.adapter = transactionsAdapter
        // An empty cache triggers a fresh load filtered by this account's id, and its results
        // arrive through the event collector. A non-empty cache is shown directly without
        // reloading.
        if (transactionsViewModel.transactions.isEmpty()) {
            transactionsViewModel.applyFilter(TransactionFilter().apply {
                accountId = accounts?.id
            })
        } else {
            updateTransactionList(transactionsViewModel.transactions)
        }
        viewBinding.actionButton.setOnClickListener { openTransactions() }
    }

    private fun bindBalances(account: Accounts) {
        viewBinding.containerOne.visibility = View.VISIBLE
        // Each amount goes through AppUtils.formatCurrency, including nullable ones such as
        // advanceAvailableBalance.
        viewBinding.subtitleView.text = AppUtils.formatCurrency(account.availableToSpend)
        viewBinding.labelOne.text = AppUtils.formatCurrency(account.cashBalance)
        viewBinding.labelThree.text = AppUtils.formatCurrency(account.advanceAvailableBalance)
        // The advance row is made visible only when there is an advance balance, although its
        // label text is set in both cases.
        if (account.advanceAvailableBalance != null) {
            viewBinding.containerTwo.visibility = View.VISIBLE
        }
        viewBinding.availableToSpendInfoBtn.setOnClickListener {
            DialogUtils.showTooltip(
                viewBinding.availableToSpendInfoBtn,
                getString(R.string.availableToSpendInfo)
            )
        }
        viewBinding.labelSix.text = AppUtils.formatCurrency(account.investmentBalance)
        // A status of 0 shows the investment container, 1 or 2 show the tools section, and -1
        // hides the container. Any other value leaves both at their layout visibility.
        when (account.investmentStatus) {
            0 -> {
                viewBinding.containerThree.visibility = View.VISIBLE
            }

            1, 2 -> {
                viewBinding.toolsSection.root.visibility = View.VISIBLE
            }

            -1 -> {
                viewBinding.containerThree.visibility = View.GONE
            }
        }
        // Opens the single sign-on link only when a selected employer with an employee id and a
        // stored login response with a session id all exist. If any of them is missing, the click
        // does nothing.
        viewBinding.footerButton.setOnClickListener {
            val employer = appSharedPref.getSelectedEmployer()
            if (employer != null) {
                employer.employeeId?.let { employeeId ->
                    val session = appSharedPref.getHisdLoginResponse()
                    session?.sessionId?.let { sessionToken ->
                        openUrl(
                            getString(R.string.ssoLinkTitle),
                            SsoLinkBuilder.buildLink(sessionToken, employeeId)
                        )
                    }
                }
            }
        }
        // Builds the same link from the same stored values as the footer button.
        viewBinding.toolsSection.benefitsButton.setOnClickListener {
            val employer = appSharedPref.getSelectedEmployer()
            if (employer != null) {
                employer.employeeId?.let { employeeId ->
                    val session = appSharedPref.getHisdLoginResponse()
                    session?.sessionId?.let { sessionToken ->
                        openUrl(
                            getString(R.string.ssoLinkTitle),
                            SsoLinkBuilder.buildLink(sessionToken, employeeId)
                        )
                    }
                }
            }
        }
    }

    private fun hideBalances() {
    }

    /**
     * An empty list shows the footer label and hides both the list and the button that opens the
     * full transactions screen.
     */
    private fun updateTransactionList(transactions: ArrayList<AccountDetailHistory>) {
        if (transactions.isEmpty()) {
            viewBinding.footerLabel.visibility = View.VISIBLE
            viewBinding.listView.visibility = View.GONE
            viewBinding.actionButton.visibility = View.GONE
        } else {
            // Only the first five transactions are shown here
            val limitedItems =
                if (transactions.size > 5) ArrayList(transactions.subList(0, 5)) else ArrayList(
                    transactions
                )
            transactionsAdapter?.setTransactions(limitedItems)
            viewBinding.footerLabel.visibility = View.GONE
            viewBinding.listView.visibility = View.VISIBLE
            viewBinding.actionButton.visibility = View.VISIBLE
        }
    }

    override fun onTransactionClick(transaction: AccountDetailHistory) {
        // Only hands the choice to the shared view model; this fragment takes no further action on
        // the click.
        transactionsViewModel.selectTransaction(transaction)
    }

    private fun applyBackgroundColors(binding: MainContentBinding, account: Accounts) {
        // Inactive accounts tint only the app bar. Active accounts tint both the app bar and the
        // header background.
        if (AppUtils.isInactiveAccount(requireActivity(), account)) {
            binding.appBar.setBackgroundColor(
                resources.getColor(
                    DrawableIds.inactiveBackground,
                    null
                )
            )
        } else {
            binding.headerSection.backgroundView.setBackgroundColor(
                resources.getColor(
                    DrawableIds.inactiveBackground,
                    null
                )
            )
            binding.appBar.setBackgroundColor(
                resources.getColor(
                    DrawableIds.activeBackground,
                    null
                )
            )
            binding.headerSection.backgroundView.setBackgroundColor(
                resources.getColor(
                    DrawableIds.activeBackground,
                    null
                )
            )
        }
    }

    companion object {
        private val TAG: String = AccountDetailsFragment::class.java.simpleName
        /**
         * Returns the class's simple name, which callers can use as a fragment tag.
         */
        fun getTag(): String = TAG
        fun newInstance(): AccountDetailsFragment = AccountDetailsFragment()
    }
}
