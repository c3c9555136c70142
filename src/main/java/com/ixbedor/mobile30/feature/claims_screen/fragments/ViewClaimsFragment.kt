/*
 * Shows the user's claims in two lists and keeps them in sync with a ClaimsViewModel shared across
 * the activity. Search typing, choices from the filter sheet, pull-to-refresh and a fragment
 * result all update the local AdvancedFilter and call searchClaims. Loading state arrives on
 * state, and results, alerts and network errors arrive on eventFlow. setupViews must run after
 * onCreateView has inflated the binding, because it creates the adapters and starts the
 * collectors. When both lists come back empty, the empty-state text is chosen by which filter
 * fields are set.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListScreenBinding
import claims.ClaimsViewModel
import app.resources2.R
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.claims_screen.adapters.ViewClaimsAdapter
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import app.dialogs.AlertDialogHelper as DialogUtils
import kotlinx.coroutines.launch

/**
 * Both adapters receive this fragment as their ViewClaimsInterface, so a tapped claim in either
 * list arrives at viewClaim.
 */
class ViewClaimsFragment : Hilt_ViewClaimsFragment(), ViewClaimsAdapter.ViewClaimsInterface {

    /**
     * Backs listView and receives either the second list alone or both lists combined, depending
     * on the page flag in renderClaims.
     */
    private lateinit var viewClaimsAdapter: ViewClaimsAdapter
    /**
     * Backs itemList and only ever receives the first list of a result pair. Both adapters are
     * created in setupViews, which is why the ClaimsLoaded handler checks isInitialized.
     */
    private lateinit var readyToActionClaimsAdapter: ViewClaimsAdapter

    private lateinit var viewBinding: ListScreenBinding
    private val logger = AppLogger(ViewClaimsFragment::class.java.simpleName)

    /**
     * Scoped to the activity, so the same instance, with its state and events, outlives this
     * fragment's view and can be shared with other fragments.
     */
    private val viewModel: ClaimsViewModel by activityViewModels()

    /**
     * Mutated in place by the search watcher and replaced wholesale by the filter sheet and
     * resetFilters; whatever it holds is what searchClaims receives.
     */
    private var advancedFilter = AdvancedFilter()

    /**
     * Chooses the empty-state text from searchPhrase, startDate and claimStatus. A null filter
     * counts as having nothing set, because each safe call yields null. For example, searchPhrase
     * "ab" with claimStatus "Open" hits the fourth branch.
     */
    private fun buildFilterSummary(filter: AdvancedFilter?): String {
        return try {
            when {
                // Case: No filters
                filter?.searchPhrase.isNullOrEmpty() &&
                        filter?.startDate.isNullOrEmpty() &&
                        filter?.claimStatus.isNullOrEmpty() -> {
                    getString(R.string.no_claims_found)
                }

                // Case: Date or status only
                filter?.searchPhrase.isNullOrEmpty() &&
                        (!filter?.startDate.isNullOrEmpty() || !filter?.claimStatus.isNullOrEmpty()) -> {
                    getString(R.string.no_claims_match_filters)
                }

                // Case: Search phrase only
                !filter?.searchPhrase.isNullOrEmpty() &&
                        filter?.startDate.isNullOrEmpty() &&
                        filter?.claimStatus.isNullOrEmpty() -> {
                    // Every occurrence of the placeholder string is replaced with the phrase, so a
                    // phrase of "ab" shows inside the message.
                    getString(R.string.no_claims_match_search)
                        .replace(getString(R.string.search_phrase_placeholder), filter?.searchPhrase!!)
                }

                // Case: Search phrase + other filters
                !filter?.searchPhrase.isNullOrEmpty() &&
                        (!filter?.startDate.isNullOrEmpty() || !filter?.claimStatus.isNullOrEmpty()) -> {
                    getString(R.string.no_claims_match_search_and_filters)
                        .replace(getString(R.string.search_phrase_placeholder), filter?.searchPhrase ?: "")
                }

                // Default case
                else -> {
                    getString(R.string.no_claims_found)
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while building the message falls back to the generic text, so
            // the empty view still gets a string.
            getString(R.string.no_claims_found)
        }
    }

    // **********************************************************************
    // View setup and configuration
    // **********************************************************************

    /*
        set up the views, adapters and listeners
     */
    private fun setupViews() {
        // ensure our filters are set up properly
        advancedFilter.localClaimStatus = getString(R.string.filter_all)
        // These labels are the same strings that showFilterSheet compares against, so the buttons
        // start out unhighlighted.
        advancedFilter.localDateStatus = getString(R.string.date_filter_default)

        // set the page title
        viewBinding.toolbarLayout.titleText.text = getString(R.string.claims_title)
        // INVISIBLE rather than GONE keeps the toolbar layout spacing while hiding the buttons.
        viewBinding.toolbarLayout.backButton.visibility = View.INVISIBLE
        viewBinding.toolbarLayout.menuButton.visibility = View.INVISIBLE

        // set up the adapter
        viewClaimsAdapter = ViewClaimsAdapter(ArrayList(), this)
        readyToActionClaimsAdapter = ViewClaimsAdapter(ArrayList(), this)

        // set up our recycler views
        viewBinding.listView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // listView holds the main list and itemList holds the ready-to-action list.
        viewBinding.listView.adapter = viewClaimsAdapter
        viewBinding.itemList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        viewBinding.itemList.adapter = readyToActionClaimsAdapter

        // search input
        viewBinding.searchView.addTextChangedListener(object : TextWatcher {
            // Runs a search on every change. A length of 0 or 1 clears the phrase, so "a" searches
            // with no phrase, while "ab" searches for "ab".
            override fun afterTextChanged(p0: Editable?) {
                val searchPhrase = p0.toString()
                if (searchPhrase.length <= 1) {
                    advancedFilter.searchPhrase = null
                } else {
                    advancedFilter.searchPhrase = searchPhrase
                }
                // Called even after the phrase is cleared, so deleting text re-runs the search
                // with the remaining filters.
                viewModel.searchClaims(advancedFilter)
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // pull to refresh
        viewBinding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is dismissed at once; loading is shown by progressBar instead.
            viewBinding.refreshLayout.isRefreshing = false
            // Clearing the search box inside resetFilters can fire afterTextChanged, which already
            // calls searchClaims with the new filter.
            resetFilters()
            // Skips the extra unfiltered search while progressBar shows that a search is already
            // loading.
            if (viewBinding.progressBar.visibility != View.VISIBLE) {
                viewModel.searchClaims()
            }
        }

        setupClickListeners()
        // The collectors launched here only begin collecting once the view lifecycle reaches
        // STARTED.
        observeViewModel()

        // Initial load
        viewModel.searchClaims()
    }

    private fun setupClickListeners() {
        // The boolean is passed straight to ClaimsFilterFragment.newInstance; the primary button
        // passes true and the secondary button passes false.
        viewBinding.primaryButton.setOnClickListener { showFilterSheet(true) }
        viewBinding.secondaryButton.setOnClickListener { showFilterSheet(false) }
    }

    private fun hideLoading() {
        viewBinding.progressBar.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    // **********************************************************************
    // View observers and event handlers
    // **********************************************************************

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so collection stops when the view leaves STARTED or is
        // destroyed and restarts when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ClaimsViewModel.UiState.Loading -> {
                            // Only Loading states drive the progress bar; other state values are
                            // ignored here.
                            if (state.loading) showLoading() else hideLoading()
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is ClaimsViewModel.UiState.ClaimsLoaded -> {
                            if (::viewClaimsAdapter.isInitialized && ::readyToActionClaimsAdapter.isInitialized) {
                                // A null event.filter falls back to the current advancedFilter for
                                // the empty-state text, and firstPage becomes renderClaims'
                                // replace flag.
                                renderClaims(event.claims, event.filter ?: advancedFilter, event.firstPage)
                            }
                        }
                        is ClaimsViewModel.UiState.ToastMessage -> {
                            // Shown with a null title and the event's error text as the message.
                            DialogUtils.showAlertDialog(requireActivity(), null, event.error)
                        }
                        is ClaimsViewModel.UiState.NetworkError -> {
                            DialogUtils.showRestartDialog(requireActivity())
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun showFilterSheet(isDate: Boolean) {
        // The sheet starts from the current filter.
        val argument = ClaimsFilterFragment.newInstance(isDate, advancedFilter)
        argument.show(childFragmentManager, ClaimsFilterFragment.TAG)
        argument.setFilterListener(object : ClaimsFilterFragment.ClaimsFilterListener {
            override fun onClaimFilterApplied(filter: AdvancedFilter) {
                // The sheet's filter replaces the local one entirely, including its searchPhrase.
                advancedFilter = filter
                advancedFilter.localClaimStatus?.let {
                    // The label is appended to the prefix, so "Open" shows as the prefix followed
                    // by "Open" and highlights the button; only the "all" label, in any letter
                    // case, leaves it unselected.
                    viewBinding.primaryButton.text = getString(R.string.claim_status_prefix) + it
                    viewBinding.primaryButton.isSelected =
                        !it.equals(getString(R.string.filter_all), true)
                }
                // The date label is shown as is, and the button is highlighted unless it equals
                // the default label, ignoring case.
                advancedFilter.localDateStatus?.let {
                    viewBinding.secondaryButton.text = it
                    viewBinding.secondaryButton.isSelected =
                        !it.equals(getString(R.string.date_filter_default), true)
                }
                viewModel.searchClaims(advancedFilter)
            }
        })
    }

    /**
     * Button text is reset to claim_status_default, while the filter's label is set to filter_all,
     * the value that the sheet result comparison treats as unselected.
     */
    private fun resetFilters() {
        viewBinding.primaryButton.text = getString(R.string.claim_status_default)
        viewBinding.primaryButton.isSelected = false
        viewBinding.secondaryButton.text = getString(R.string.date_filter_default)
        viewBinding.secondaryButton.isSelected = false
        advancedFilter = AdvancedFilter()
        viewBinding.searchView.text?.clear()
        advancedFilter.searchPhrase = null
        advancedFilter.localClaimStatus = getString(R.string.filter_all)
        advancedFilter.localDateStatus = getString(R.string.date_filter_default)
    }

    /**
     * Takes a pair whose first list goes to the ready-to-action section and whose second list goes
     * to the main section. There are three layouts: both lists empty shows the empty text, replace
     * merges both lists into the main list, and otherwise the lists are split. For example, 2 and
     * 3 claims with replace false show the sort bar, footer bar and filter bar.
     */
    private fun renderClaims(
        result: Pair<ArrayList<Claim>, ArrayList<Claim>>, filter: AdvancedFilter, replace: Boolean
    ) {
        if (result.first.isEmpty() && result.second.isEmpty()) {
            viewBinding.sortBar.visibility = View.GONE
            viewBinding.footerBar.visibility = View.GONE
            viewBinding.filterBar.visibility = View.GONE
            viewBinding.emptyText.visibility = View.VISIBLE
            viewBinding.emptyText.text = buildFilterSummary(filter)
        } else {
            if (replace) {
                viewBinding.footerBar.visibility = View.GONE
                viewBinding.sortBar.visibility = View.GONE
                viewBinding.filterBar.visibility = View.VISIBLE
                val combined = mutableListOf<Claim>()
                combined.addAll(result.first)
                combined.addAll(result.second)
                // The merged list keeps first-list claims ahead of second-list claims.
                viewClaimsAdapter.setClaims(combined)
                viewBinding.emptyText.visibility = View.GONE
            } else {
                // Sort bar
                viewBinding.sortBar.visibility = if (result.first.isNotEmpty() && result.second.isNotEmpty()) View.VISIBLE else View.GONE
                // Footer bar
                if (result.first.isNotEmpty()) {
                    viewBinding.footerBar.visibility = View.VISIBLE
                    readyToActionClaimsAdapter.setClaims(result.first)
                } else {
                    // The ready-to-action adapter keeps its previous items here; only its footer
                    // is hidden.
                    viewBinding.footerBar.visibility = View.GONE
                }
                // Filter bar
                if (result.second.isNotEmpty()) {
                    viewBinding.filterBar.visibility = View.VISIBLE
                    viewClaimsAdapter.setClaims(result.second)
                } else {
                    viewBinding.filterBar.visibility = View.GONE
                }

                // Empty text
                viewBinding.emptyText.visibility = View.GONE
            }
        }
    }

    // **********************************************************************
    // Interface implementation
    // **********************************************************************

    // datadog methods
    override fun getScreenView(): DatdogScreenview {
        // Reports the same title string that the toolbar shows.
        return DatdogScreenview(getString(R.string.claims_title))
    }

    // **********************************************************************
    // Fragment lifecycle
    // **********************************************************************

    lateinit var repository: AppDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so it stays active across view recreation. A result without
        // REFRESH_NEEDED reads as false, and a refresh happens only while the fragment is visible.
        setFragmentResultListener(
            "REQUEST_KEY") { _, bundle ->
            val refreshNeeded = bundle.getBoolean("REFRESH_NEEDED")
            if (refreshNeeded && isVisible) {
                viewModel.searchClaims(advancedFilter)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // setupViews, called from onViewCreated, relies on this binding already existing.
        viewBinding = ListScreenBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun viewClaim(claim: Claim) {
        // Selection from either list goes to the shared view model.
        viewModel.selectClaim(claim)
    }

    companion object {
        private val TAG = ViewClaimsFragment::class.java.simpleName
        /**
         * Exposes the private TAG value.
         */
        val tag: String = TAG
        fun newInstance() = ViewClaimsFragment()
    }
}
