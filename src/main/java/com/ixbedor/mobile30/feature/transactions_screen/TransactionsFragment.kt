/*
 * Shows a filterable, searchable list of account transactions and turns user input into filter
 * requests on an activity-scoped TransactionsViewModel. Search text, the two filter buttons and
 * pull-to-refresh all edit one shared TransactionFilter and then pass it to the view model through
 * requestTransactions. Results come back as events collected while the view is started; a results
 * event triggers a reload from the cached list in AppDataStore, not from the event itself.
 * setupViews must run after the binding is inflated, since every handler reads viewBinding.
 */
package com.ixbedor.mobile30.feature.transactions_screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.transactions_screen.adapters.TransactionsAdapter
import com.ixbedor.mobile30.feature.transactions_screen.fragments.TransactionsFiltersFragment
import com.ixbedor.mobile30.feature.transactions_screen.models.AccountDetailHistory
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionFilter
import app.ui.binding.SwipeFormBinding
import app.dialogs.AlertDialogHelper
import kotlinx.coroutines.launch
import app.resources2.R

/**
 * Also acts as the adapter's click listener, so a tapped row is forwarded to the view model as the
 * selected transaction.
 */
class TransactionsFragment : TransactionsFragmentBase(), TransactionsAdapter.Listener {
    companion object {
        fun newInstance(): TransactionsFragment {
            return TransactionsFragment()
        }

        val TAG: String = TransactionsFragment::class.java.simpleName

    }

    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview(getString(R.string.transactions_title))

    private lateinit var viewBinding: SwipeFormBinding
    private lateinit var transactionsAdapter: TransactionsAdapter
    private val viewModel: TransactionsViewModel by activityViewModels()

    /**
     * Mutable filter shared by the search watcher, refresh handler and filter dialog; each edits
     * it in place, except the dialog callback, which replaces it.
     */
    private var filter: TransactionFilter = TransactionFilter()

    /**
     * Read in updateList as the source of the rows shown after each results event.
     */
    lateinit var appData: AppDataStore

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = SwipeFormBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("REQUEST_KEY") { _, bundle ->
            if (bundle.getBoolean("REFRESH_NEEDED")) {
                if (isVisible) {
                }
            }
        }
    }

    override fun onTransactionClick(transaction: AccountDetailHistory) {
        viewModel.selectTransaction(transaction)
    }

    /**
     * The adapter is created before observeState starts collecting, so a results event always
     * finds it ready. resetFilter then fills the filter names with the "all" string, which
     * buildEmptyMessage later compares against.
     */
    private fun setupViews() {
        transactionsAdapter = TransactionsAdapter(this)
        observeState()
        resetFilter()

        // The shared header layout is reused with every button hidden, leaving only the title.
        with(viewBinding.header) {
            title.text = getString(R.string.transactions_title)
            leftButton.visibility = View.INVISIBLE
            rightButton.visibility = View.INVISIBLE
            backButton.visibility = View.INVISIBLE
        }

        with(viewBinding.list) {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = transactionsAdapter
        }

        with(viewBinding.searchView) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each keystroke stores the whole current text and sends a new request with no
                // debounce, keeping the current type and account settings.
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    filter.searchString = text
                    requestTransactions()
                }
            })
        }

        val binding = viewBinding
        // The swipe spinner is stopped at once; loading is shown by progressIndicator instead,
        // driven by the Started event.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            // Clearing a non-empty search box fires afterTextChanged, which sends a request before
            // resetFilter runs inside resetViews.
            resetViews()
            // No new request is sent while one is already shown as loading.
            if (binding.progressIndicator.isVisible.not()) {
                requestTransactions()
            }
        }

        // actionButton opens the dialog on transaction type, button opens it on account.
        viewBinding.actionButton.setOnClickListener {
            openFilters(true)
        }

        viewBinding.button.setOnClickListener {
            openFilters(false)
        }

        requestTransactions()
    }

    private fun requestTransactions() {
        viewModel.applyFilter(filter)
    }

    /**
     * The dialog gets the current filter and returns a new one through its listener. A label is
     * updated only when its name is non-null; a button is marked selected unless its name equals
     * the "all" string, ignoring case. For example, a type name of "Deposit" gives the type prefix
     * plus "Deposit", selected.
     */
    private fun openFilters(isTransactionTypeFilter: Boolean) {
        val binding = viewBinding
        TransactionsFiltersFragment.newInstance(isTransactionTypeFilter, filter).let { filtersFragment ->
            filtersFragment.show(childFragmentManager, TransactionsFiltersFragment.tag)
            filtersFragment.setFilterListener { _transactionFilter ->
                filter = _transactionFilter
                filter.transactionTypeName?.let {
                    with(binding.actionButton) {
                        text = getString(R.string.transaction_type_prefix) + it
                        isSelected = it.equals(getString(R.string.filter_all), true).not()
                    }
                }
                filter.accountName?.let {
                    with(binding.button) {
                        text = getString(R.string.account_prefix) + it
                        isSelected = it.equals(getString(R.string.filter_all), true).not()
                    }
                }
                requestTransactions()
            }
        }
    }

    /**
     * Type and account ids are cleared and their names set to the "all" string, while searchString
     * is left unchanged.
     */
    private fun resetFilter() {
        filter.transactionType = null
        filter.transactionTypeName = getString(R.string.filter_all)
        filter.accountId = null
        filter.accountName = getString(R.string.filter_all)
    }

    private fun observeState() {
            // Collection is tied to the view lifecycle: it stops below STARTED and restarts on
            // return, so events are not handled while the view is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.events.collect { event ->
                        //filter only tag specific data
                        if ((viewModel.tag != TransactionsFragment::class.java.simpleName)) return@collect

                        when (event) {
                            is TransactionsViewModel.UiEvent.UnexpectedResult -> {
                                hideLoadingView()
                                // An unexpected result offers a restart instead of an in-place
                                // retry.
                                AlertDialogHelper.showRestartDialog(requireActivity())
                            }
                            TransactionsViewModel.UiEvent.Started -> {
                                showLoadingView()
                            }

                            is TransactionsViewModel.UiEvent.ShowError -> {
                                hideLoadingView()
                                AlertDialogHelper.showMessageDialog(requireActivity(), null, event.error)
                            }
                            is TransactionsViewModel.UiEvent.ShowResults -> {
                                hideLoadingView()
                                if (::transactionsAdapter.isInitialized) {
                                    // The event's filter is used only to pick the empty-list
                                    // message.
                                    updateList(event.transactionFilter)
                                }

                            }

                            else -> {}
                        }

                    }
                }
            }
        }


    private fun hideLoadingView() {
        viewBinding.progressIndicator.visibility = View.GONE
    }

    private fun showLoadingView() {
        viewBinding.progressIndicator.visibility = View.VISIBLE
    }

    private fun resetViews() {
        viewBinding.button.text = getString(R.string.account_filter_default)
        viewBinding.button.isSelected = false
        viewBinding.actionButton.text = getString(R.string.transaction_type_filter_default)
        viewBinding.actionButton.isSelected = false
        viewBinding.searchView.text?.clear()
        resetFilter()
    }


    private fun updateList(filter: TransactionFilter?) {
        // The list is copied from the cache before being passed to the adapter.
        val transactions = appData.getCachedList().toMutableList() as ArrayList<AccountDetailHistory>
        transactionsAdapter.setTransactions(transactions)
        // With no rows, the list is hidden and the caption explains why; otherwise the caption is
        // hidden.
        if (transactions.isEmpty()) {
            viewBinding.list.visibility = View.GONE
            with(viewBinding.caption) {
                visibility = View.VISIBLE
                text = buildEmptyMessage(filter)
            }
        } else {
            viewBinding.list.visibility = View.VISIBLE
            viewBinding.caption.visibility = View.GONE
        }
    }

    /**
     * Picks one of four messages. With no filter, or with no search text and both names set to
     * "all", the plain empty text is used. Search text alone, for example "rent" with both names
     * "all", gives the search message with the placeholder replaced by "rent". A filter with no
     * search text gives the filtered message, and both together give the combined one.
     */
    private fun buildEmptyMessage(filter: TransactionFilter?): String {
        var message = getString(R.string.transactions_empty)
        if (filter == null) {
            return message
        }
        val searchString = filter.searchString
        // These checks compare names with exact equality, unlike the case-insensitive check in
        // openFilters.
        if (!searchString.isNullOrEmpty() && filter.transactionTypeName == getString(R.string.filter_all) && filter.accountName == getString(
                R.string.filter_all
            )
        ) {
            message = getString(R.string.transactions_empty_search).replace(getString(R.string.search_placeholder), searchString)
        } else if (searchString.isNullOrEmpty() && (filter.transactionTypeName != getString(R.string.filter_all) || filter.accountName != getString(R.string.filter_all))) {
            message = getString(R.string.transactions_empty_filtered)
        } else if (!searchString.isNullOrEmpty() && (filter.transactionTypeName != getString(R.string.filter_all) || filter.accountName != getString(R.string.filter_all))) {
            message = getString(R.string.transactions_empty_search_filtered).replace(getString(R.string.search_placeholder), searchString)
        }
        return message
    }
}
