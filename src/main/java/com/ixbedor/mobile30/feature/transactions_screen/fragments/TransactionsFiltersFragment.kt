/*
 * Shows one of two transaction filter panels, chosen by a launch argument: a three-checkbox
 * transaction type picker or a list of accounts headed by an "All" entry. Both panels edit one
 * shared TransactionFilter read from the arguments in onCreate. The apply button hands that filter
 * to the registered TransactionFilterListener and dismisses; the other two buttons only dismiss.
 * Views are built in onCreateView, so arguments must be read before setup runs.
 */
package com.ixbedor.mobile30.feature.transactions_screen.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import app.ui.binding.CounterBadgeBinding
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.transactions_screen.adapters.TransactionsFilterAccountAdapter
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionFilter
import com.google.android.material.checkbox.MaterialCheckBox

class TransactionsFiltersFragment : Hilt_TransactionsFiltersFragment(),
    TransactionsFilterAccountAdapter.Listener {

    /**
     * Assigned in onCreateView; both setup methods read it, so they can only run after inflation.
     */
    private lateinit var viewBinding: CounterBadgeBinding
    /**
     * Account picked in the account panel, seeded from the incoming filter and replaced by each
     * adapter click.
     */
    private var selectedAccount: Accounts? = null
    private var accountAdapter: TransactionsFilterAccountAdapter? = null
    /**
     * Gates the type panel's apply button; it becomes true when a box is checked or preselected.
     */
    private var isTypeChecked = false
    /**
     * Re-entrancy guard for the checkbox listeners, so programmatic check changes do not rewrite
     * the filter.
     */
    private var isUpdating = false
    private var isTransactionTypeFilter: Boolean = false
    /**
     * Mutated in place by either panel and then passed as-is to the listener.
     */
    private var transactionFilter: TransactionFilter = TransactionFilter()
    lateinit var appData: AppDataStore
    private var filterListener: TransactionFilterListener? = null

    companion object {
        private val TAG = TransactionsFiltersFragment::class.java.simpleName
        val tag = TAG

        /**
         * The bundle keys written here must match the ones onCreate reads back.
         */
        fun newInstance(
            isTransactionTypeFilterSelected: Boolean,
            transactionFilter: TransactionFilter,
        ): TransactionsFiltersFragment {
            val fragment = TransactionsFiltersFragment()
            val args = Bundle().apply {
                putBoolean("IS_TRANSACTION_TYPE_FILTER_SELECTED", isTransactionTypeFilterSelected)
                putParcelable("TRANSACTION_FILTER", transactionFilter)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            isTransactionTypeFilter = args.getBoolean("IS_TRANSACTION_TYPE_FILTER_SELECTED")
            // The typed getParcelable overload exists only from API 33 on.
            val fil: Any? = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("TRANSACTION_FILTER", TransactionFilter::class.java)
            } else {
                args.getParcelable<Parcelable>("TRANSACTION_FILTER") as? TransactionFilter
            }
            // A missing or wrongly typed filter argument falls back to an empty TransactionFilter.
            transactionFilter = fil as? TransactionFilter ?: TransactionFilter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = CounterBadgeBinding.inflate(inflater, container, false)
        showFilterContent()
        return viewBinding.root
    }

    private fun showFilterContent() {
        val b = viewBinding
        if (isTransactionTypeFilter) {
            b.badge.root.visibility = View.VISIBLE
            b.counter.root.visibility = View.GONE
            setupTypeFilters()
        } else {
            b.badge.root.visibility = View.GONE
            b.counter.root.visibility = View.VISIBLE
            setupAccountFilter()
        }
    }

    private fun setupTypeFilters() {
        val b = viewBinding.badge
        val checkBoxes = listOf(b.firstCheckBox, b.secondCheckBox, b.thirdCheckBox)

        // Runs before any listener is attached, so restoring the saved selection triggers no
        // callbacks.
        updateCheckedTypes(checkBoxes)

        for (cb in checkBoxes) {
            cb.setOnCheckedChangeListener { buttonView, isChecked ->
                // Ignore the callbacks fired while updateCheckedTypes changes the other boxes.
                if (isUpdating) return@setOnCheckedChangeListener
                isUpdating = true
                isTypeChecked = isChecked

                // Example: checking the second box stores the second value string as
                // transactionType and that box's label as transactionTypeName; unchecking a box
                // only clears isTypeChecked.
                if (isChecked) {
                    when {
                        buttonView.text.toString()
                            .equals(getString(R.string.filter_type_label_first), ignoreCase = true) -> {
                            transactionFilter.transactionType = getString(R.string.filter_type_value_first)
                        }

                        buttonView.text.toString()
                            .equals(getString(R.string.filter_type_label_second), ignoreCase = true) -> {
                            transactionFilter.transactionType = getString(R.string.filter_type_value_second)
                        }

                        else -> {
                            // Any other label clears transactionType, while the label itself is
                            // still stored as the name below.
                            transactionFilter.transactionType = null
                        }
                    }
                    transactionFilter.transactionTypeName = buttonView.text.toString()
                    // Re-matching on the new name leaves only the just-checked box ticked; the
                    // unchecks it causes hit the isUpdating guard.
                    updateCheckedTypes(checkBoxes)
                }
                isUpdating = false
            }
        }

        b.secondButton.setOnClickListener { dismiss() }
        b.thirdButton.setOnClickListener { dismiss() }
        b.firstButton.setOnClickListener {
            // If no box is ticked, an alert is shown and the panel stays open.
            if (isTypeChecked) {
                filterListener?.onTransactionFilterApplied(transactionFilter)
                dismiss()
            } else {
                DialogUtils.showAlertDialog(requireActivity(), null, getString(R.string.select_item))
            }
        }
    }

    /**
     * Ticks each box whose label equals transactionTypeName ignoring case, so a null name leaves
     * every box unticked; it can set isTypeChecked to true but never back to false.
     */
    private fun updateCheckedTypes(checkBoxes: List<MaterialCheckBox>) {
        val b = viewBinding.badge
        for (cb in checkBoxes) {
            cb.isChecked = cb.text.toString()
                .equals(transactionFilter.transactionTypeName, ignoreCase = true)
            if (cb.isChecked)
                isTypeChecked = cb.isChecked

        }
    }

    private fun setupAccountFilter() {
        val b = viewBinding.counter
        // Only Accounts instances from the store are kept; appData must be set before this runs.
        val accountForRecyclerView = ArrayList(appData.getAccounts().filterIsInstance<Accounts>())
        val all = Accounts().apply {
            accountName = "All"
            id = null
        }
        // The synthetic "All" row goes first with a null id, so choosing it applies accountName
        // "All" and no account id.
        accountForRecyclerView.add(0, all)
        // If the incoming filter has no account name, apply is refused until a row is clicked.
        selectedAccount = Accounts().apply {
            accountName = transactionFilter.accountName
            id = transactionFilter.accountId
        }
        accountAdapter = TransactionsFilterAccountAdapter(
            accountForRecyclerView,
            selectedAccount?.accountName, this
        )
        b.list.layoutManager = LinearLayoutManager(requireActivity())
        b.list.adapter = accountAdapter

        b.secondButton.setOnClickListener { dismiss() }
        b.thirdButton.setOnClickListener { dismiss() }
        b.firstButton.setOnClickListener {

            // Name and id are copied back together, so the filter always holds the pair from one
            // selection.
            if (selectedAccount?.accountName != null) {
                transactionFilter.accountName = selectedAccount?.accountName
                transactionFilter.accountId = selectedAccount?.id
                filterListener?.onTransactionFilterApplied(transactionFilter)
                dismiss()
            } else {
                DialogUtils.showMessageDialog(requireActivity(), null, getString(R.string.select_item))
            }
        }
    }

    /**
     * A null account clears the selection and makes apply show the message dialog.
     */
    override fun onAccountClick(account: Accounts?) {
        this.selectedAccount = account
    }

    /**
     * Optional; without a listener, apply just dismisses.
     */
    fun setFilterListener(listener: TransactionFilterListener) {
        this.filterListener = listener
    }

    override fun getScreenView(): DatdogScreenview =
        DatdogScreenview("TransactionsFilterScreen")

    /**
     * Receives the edited filter once, when apply succeeds.
     */
    fun interface TransactionFilterListener {
        fun onTransactionFilterApplied(filter: TransactionFilter)
    }
}
