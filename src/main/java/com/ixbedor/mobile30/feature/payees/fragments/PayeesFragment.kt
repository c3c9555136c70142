/*
 * Shows the stored payees in a list, either to pick one and hand it back to the calling activity
 * or to browse them and start adding or editing. The mode and an optional preselected payee arrive
 * as arguments from newInstance and are read in onCreate. initViews then starts observing the
 * fragment-scoped view model's events, sets up the toolbar, buttons and adapter, and loads payees.
 * Payees are always read from AppDataStore; the view model is asked to load only when the store is
 * empty, and its PayeesLoaded event re-renders the list from the store. A chosen payee finishes
 * the activity with RESULT_OK, while add and edit actions go to the activity-scoped selection view
 * model.
 */
package com.ixbedor.mobile30.feature.payees.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.accounts.AccountsViewModel
import app.ui.binding.SearchDialogBinding
import app.resources2.R
import viewmodel.PayeesViewModel as SelectionViewModel
import app.dialogs.AlertDialogHelper as DialogUtils

import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payees.activities.PayeesActivity
import com.ixbedor.mobile30.feature.payees.adapters.PayeesAdapter
import com.ixbedor.mobile30.feature.payees.models.Payee

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayeesFragment : Hilt_PayeesFragment() {

    private lateinit var viewBinding: SearchDialogBinding
    /**
     * Scoped to this fragment; its events stream drives the progress indicator and list refreshes
     * in observeState.
     */
    private val payeesViewModel by viewModels<AccountsViewModel>()
    /**
     * Activity-scoped, so the selectPayee calls made here reach the host activity and any other
     * fragment that shares it.
     */
    private val selectionViewModel by activityViewModels<SelectionViewModel>()
    @Inject lateinit var appData: AppDataStore

    private lateinit var payeesAdapter: PayeesAdapter

    /**
     * Filled from arguments in onCreate; stays false and null when the fragment is created without
     * arguments.
     */
    private var selectionMode = false
    private var selectedPayee: Payee? = null

    companion object {
        private val TAG = PayeesFragment::class.java.simpleName
        fun getTag() = TAG

        /**
         * The two keys written here must match the ones read back in onCreate, or the mode and
         * preselection are silently lost.
         */
        fun newInstance(selectionMode: Boolean, selectedPayee: Payee?) =
            PayeesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("PAYEE_SELECTION", selectionMode)
                    putParcelable("SELECTED_PAYEE", selectedPayee)
                }
            }
    }

    /**
     * Reads selectionMode, so the screen name is only correct once onCreate has run.
     */
    override fun getScreenView() = DatdogScreenview(
        if (selectionMode) getString(R.string.select_payee_title)
        else
            getString(R.string.payees_title),
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectionMode = it.getBoolean("PAYEE_SELECTION")
            selectedPayee =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                     // On API 33 and later the typed overload is used; older versions use the
                     // deprecated untyped call with a safe cast, so a non-Payee value yields null.
                     it.getParcelable("SELECTED_PAYEE", Payee::class.java)
                else
                    @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("SELECTED_PAYEE") as? Payee)
        }
        // Results posted under "REQUEST_KEY" on the parent fragment manager are handled while this
        // fragment is at least started.
        setFragmentResultListener("REQUEST_KEY") { requestKey, bundle ->
            onFragmentResult(requestKey, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SearchDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Collection starts before loadPayees() runs so the Loading and PayeesLoaded events it
        // triggers have a collector.
        observeState()
        if (selectionMode) showSelectionMode()
        else showAddMode()

        viewBinding.toolbar.progress.visibility = View.INVISIBLE
        payeesAdapter = PayeesAdapter(selectionMode, listener = object: PayeesAdapter.PayeesListener {
            override fun onPayeeSelected(payee: Payee) {
                returnResult(payee)
            }

            override fun onPayeeEditClick(payee: Payee) {
                // Editing reuses the add path with withEditParams = true and the tapped payee.
                applySelection(true, payee)
            }
        })

        viewBinding.toolbar.closeButton.visibility = View.VISIBLE
        viewBinding.toolbar.backButton.visibility = View.INVISIBLE
        viewBinding.toolbar.closeButton.setOnClickListener(::onBackClicked)
        viewBinding.list.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        viewBinding.list.adapter = payeesAdapter
        viewBinding.negativeButton.setOnClickListener(::onAddClicked)
        viewBinding.positiveButton.setOnClickListener(::onFabClicked)

        loadPayees()
    }

    private fun onBackClicked(v: View) { navigateBack() }
    /**
     * With the defaults this sends withEditParams = false and a null payee, which asks for a new
     * payee rather than an edit.
     */
    private fun onAddClicked(v: View) { applySelection() }
    // The positive button triggers the same action as the negative button
    private fun onFabClicked(v: View) { viewBinding.negativeButton.performClick() }
    private fun showLoading() { viewBinding.toolbar.progress.visibility = View.VISIBLE }
    private fun hideLoading() { viewBinding.toolbar.progress.visibility = View.INVISIBLE }

    private fun showAddMode() {
        viewBinding.toolbar.title.text = getString(R.string.payees_title)
        viewBinding.positiveButton.text = getString(R.string.add_payee)
        viewBinding.emptyState.visibility = View.VISIBLE
    }

    private fun showSelectionMode() {
        viewBinding.toolbar.title.text = getString(R.string.select_payee_title)
        viewBinding.positiveButton.text = getString(R.string.add_payee)
        viewBinding.negativeButton.text = getString(R.string.add_payee)
        viewBinding.emptyState.visibility = View.GONE
    }

    private fun observeState() {
        // Bound to the view's lifecycle, not the fragment's, so collection runs until the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            payeesViewModel.events.collect { event ->
                when(event) {
                    is AccountsViewModel.UiEvent.Loading -> showLoading()
                    is AccountsViewModel.UiEvent.PayeesLoaded -> { hideLoading(); updateList() }
                    is AccountsViewModel.UiEvent.PayeesError -> hideLoading()
                    is AccountsViewModel.UiEvent.Failed -> { hideLoading(); DialogUtils.showRestartDialog(requireActivity()) }
                    else -> {}
                }
            }
        }
    }

    private fun loadPayees() {
        // A non-empty store is rendered directly; otherwise the list is drawn when the view model
        // reports PayeesLoaded.
        if (appData.getPayees().isEmpty()) payeesViewModel.loadPayees()
        else updateList()
    }

    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val payee =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("SELECTED_PAYEE", Payee::class.java)
            else
                @Suppress("DEPRECATION") (bundle.getParcelable<Parcelable>("SELECTED_PAYEE") as? Payee)
        // Results that arrive while the fragment is hidden or detached are ignored, as are bundles
        // without a Payee.
        if (isVisible && payee != null) returnResult(payee)
    }

    private fun returnResult(payee: Payee) {
        // previousScreenName must be non-null and name a loadable class, or this throws before any
        // result is set.
        val previous = (requireActivity() as PayeesActivity).previousScreenName!!
        val intent = Intent(requireActivity(), Class.forName(previous)).apply {
            putExtra("SELECTED_PAYEE", payee)
        }
        // RESULT_OK with the payee extra is what the calling activity receives once finish()
        // closes this one.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun updateList() {
        // In selection mode an empty store shows only the title text and the negative (add)
        // button; a non-empty one swaps them for the list and the positive button.
        if (selectionMode) {
            if (appData.getPayees().isEmpty()) {
                viewBinding.titleText.visibility = View.VISIBLE
                viewBinding.list.visibility = View.GONE
                viewBinding.positiveButton.visibility = View.GONE
                viewBinding.negativeButton.visibility = View.VISIBLE
            } else {
                viewBinding.titleText.visibility = View.GONE
                viewBinding.list.visibility = View.VISIBLE
                viewBinding.positiveButton.visibility = View.VISIBLE
                viewBinding.negativeButton.visibility = View.GONE
                // Passing selectedPayee lets the adapter mark the preselected entry; add mode
                // passes null.
                payeesAdapter.updatePayees(appData.getPayees().toList(), selectedPayee)
                selectedPayee?.let {
                    // Matching is by payeeId, not object identity, so a preselected payee from
                    // arguments still finds its row.
                    for ((index, item) in appData.getPayees().withIndex()) {
                        if (it.payeeId == item.payeeId) viewBinding.list.smoothScrollToPosition(index)
                    }
                }
            }
        } else payeesAdapter.updatePayees(appData.getPayees().toList(), null)
    }

    /**
     * With withEditParams = false and payee = null this means "add"; true plus a payee means "edit
     * that payee".
     */
    private fun applySelection(withEditParams: Boolean = false, payee: Payee? = null) {
        selectionViewModel.selectPayee(selectionMode, withEditParams, payee)
    }
}
