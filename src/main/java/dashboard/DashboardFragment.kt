/*
 * Shows the signed-in user's accounts as an active list and a collapsible inactive list.
 * onViewCreated calls setupViews, which builds both adapters, reads employer and login details
 * from shared preferences, and wires the refresh, chat and expand handlers. It then starts
 * collecting events from the activity-scoped AccountsViewModel and asks that model to load. Each
 * AccountsLoaded event goes to renderAccounts, which fills the adapters, picks singular or plural
 * labels, and decides which sections, the footer and the wired-commute dialog appear.
 */
package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.AccountsViewModel
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.SsoLinkBuilder
import app.resources2.ImageIds
import app.resources2.R
import app.survey.QualtricsSurvey as SurveyPrompt
import app.ui.binding.SwipeRefreshBinding
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.dashboard_scn.adapters.AccountsListAdapter
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import animations.ViewAnimations
import analytics.AnalyticsTracker
import java.util.Calendar

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(), AccountsListAdapter.Listener {
    /**
     * Set only in renderAccounts, and only when the inactive list is non-empty. onToggleExpand
     * reads it to choose the label form: a count of 3 gives the plural text, a count of 1 gives
     * the singular. It stays 0 until the first non-empty inactive list arrives.
     */
    private var inActiveCount = 0
    @Inject
    lateinit var appData: AppDataStore
    @Inject
    lateinit var appSharedPref: AppSharedPref
    private lateinit var viewBinding: SwipeRefreshBinding

    private var activeAccountsListAdapter : AccountsListAdapter? = null
    private var inActiveAccountsListAdapter : AccountsListAdapter? = null
    private val logger = AppLogger(DashboardFragment::class.java.simpleName)

    /**
     * The model is taken from the activity's ViewModelStore, not the fragment's. The fragment
     * therefore shares one instance with its host activity, and that instance outlives the
     * fragment's own view.
     */
    private val viewModelLazy: Lazy<AccountsViewModel> = createViewModelLazy(
        AccountsViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val viewModel: AccountsViewModel
        get() = viewModelLazy.value

    /**
     * These four start empty and stay empty when preferences lack the values. The empty values
     * then flow into identifyUser and the chat URL.
     */
    private var sessionId:String = ""
    private var employeeId:String = ""
    private var email:String = ""
    private var employeeName:String = ""

    companion object {
        private val TAG = DashboardFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is lateinit, so setupViews and every event handler depend on this running
        // first.
        viewBinding = SwipeRefreshBinding.inflate(layoutInflater, container, false)
        return viewBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        logger.logEvent("Authenticated user landed on dashboard")
        //Setup Account lists
        activeAccountsListAdapter = AccountsListAdapter(true, this)
        viewBinding.list.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        viewBinding.list.adapter = activeAccountsListAdapter

        inActiveAccountsListAdapter = AccountsListAdapter(false, this)
        viewBinding.secondList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        viewBinding.secondList.adapter = inActiveAccountsListAdapter
        viewBinding.refresher.setOnRefreshListener { onRefresh() }

        // A null employer, or a null field on it, leaves the matching value as it was.
        val employer = appSharedPref.getSelectedEmployer()
        if (employer != null) {
            employer.employeeId?.let {
                employeeId = it
            }
            employer.email?.let {
                email = it
            }
        }

        val response = appSharedPref.getHisdLoginResponse()
        if (response != null) {
            sessionId = response.sessionId ?: ""
            employeeName = response.employee?.firstName + " " + response.employee?.lastName
        }
        // The chat header is hidden only when the flag is true. If the settings or the flag are
        // null, the layout's default visibility stays.
        appData.getEmployerSettings()?.disableDisplayChat?.let {
            viewBinding.emptyState.header.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewBinding.emptyState.header.setOnClickListener {
            onChatClicked(it)
        }
        //Expand Collapse
        viewBinding.actionButton.setOnClickListener{
            onToggleExpand(it)
        }
        // This must come after the employer and login reads above, or the tracker receives the
        // empty defaults.
        AnalyticsTracker.identifyUser(AppUtils.extractValueFromKey(employeeId), employeeName, email)
        // The collector is registered before the two load calls below are made.
        observeUiState()
        //Load Accounts
        viewModel.loadAccounts()
        viewModel.loadAll()
    }

    private fun onRefresh() {
        // The swipe spinner is cleared at once. Loading progress is shown through the Loading
        // event instead.
        viewBinding.refresher.isRefreshing = false
        viewModel.loadAccounts()
    }

    private fun onChatClicked(view: View) {
        openUrl(getString(R.string.chat_title), SsoLinkBuilder.buildMobileChatUrl(sessionId, employeeId))
    }

    private fun onToggleExpand(view: View) {
        if (viewBinding.expandableContainer.visibility == View.VISIBLE) {
            ViewAnimations.collapse(viewBinding.expandableContainer)
            // Collapsing restores the "show" label, and expanding switches to "hide". Both pick
            // the singular form unless inActiveCount is greater than 1.
            viewBinding.actionButton.text = if(inActiveCount > 1) getString(R.string.show_inactive_accounts) else getString(R.string.show_inactive_account)
            viewBinding.actionButton.icon = ContextCompat.getDrawable(requireActivity(), ImageIds.ic_expand)
        } else {
            ViewAnimations.expand(viewBinding.expandableContainer)
            viewBinding.actionButton.text = if(inActiveCount > 1) getString(R.string.hide_inactive_accounts) else getString(R.string.hide_inactive_account)
            viewBinding.actionButton.icon = ContextCompat.getDrawable(requireActivity(), ImageIds.ic_collapse)
        }
    }

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("DashboardScreen")
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view is at least STARTED and is cancelled on STOP. It
            // restarts from scratch on the next START, and because it is tied to the view
            // lifecycle it ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is AccountsViewModel.UiEvent.Loading -> showProgressBar()
                        is AccountsViewModel.UiEvent.AccountsLoaded -> {
                            (requireActivity() as DashboardActivity).hideProgressBar()
                            // The adapters are created in setupViews. This check skips rendering
                            // if an event ever arrives while either adapter is still null.
                            if(activeAccountsListAdapter != null && inActiveAccountsListAdapter != null) {
                                renderAccounts(event.activeAccounts, event.inActiveAccounts)
                            }
                        }
                        is AccountsViewModel.UiEvent.ErrorEvent -> {
                            hideProgressBar()
                        }
                        is AccountsViewModel.UiEvent.Failed -> {
                            hideProgressBar()
                            DialogUtils.showRestartDialog(requireActivity())
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun renderAccounts(activeAccounts: List<Accounts>, inActiveAccounts: List<Accounts>) {
        if(activeAccounts.isNotEmpty()){
            viewBinding.header.visibility = View.VISIBLE
            viewBinding.title.text = if(activeAccounts.size > 1) getString(R.string.active_accounts) else getString(R.string.active_account)
            // The cast succeeds only when the view model supplies an ArrayList; any other List
            // implementation throws ClassCastException here.
            activeAccountsListAdapter?.replaceAccounts(activeAccounts as ArrayList<Accounts>)
        }else{
            viewBinding.header.visibility = View.GONE
        }

        if(inActiveAccounts.isNotEmpty()){
            // Here the count is stored before the label is chosen, so the label and any later
            // toggle agree. Two inactive accounts give the plural "show" text.
            inActiveCount = inActiveAccounts.size
            viewBinding.actionButton.text = if(inActiveCount > 1) getString(R.string.show_inactive_accounts) else getString(R.string.show_inactive_account)
            viewBinding.secondRow.visibility = View.VISIBLE
            inActiveAccountsListAdapter?.replaceAccounts(inActiveAccounts as ArrayList<Accounts>)
            // A planYear string such as "2023" parses to 2023 and is compared with this value. A
            // non-numeric or null planYear yields null and never matches.
            val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1
            // Every occurrence of the placeholder string is swapped for the year, with
            // case-sensitive matching.
            viewBinding.secondSection.header.text = getString(R.string.plan_year_message).replace(getString(R.string.year_placeholder),lastYear.toString(), false)
            // Shown only when an inactive account belongs to last year's plan
            viewBinding.secondSection.root.visibility = if (inActiveAccounts.any { it.planYear?.toIntOrNull() == lastYear && appData.isDepositLoaded() }) {
               // isDepositLoaded does not depend on the element, so when it returns false the
               // section stays hidden whatever the plan years are.
               View.VISIBLE
            } else {
                View.GONE
            }
        }else{
            viewBinding.secondRow.visibility = View.GONE
        }
        // The footer shows only when both lists are empty.
        viewBinding.footer.visibility = if(activeAccounts.isEmpty() && inActiveAccounts.isEmpty()) View.VISIBLE else View.GONE
        appData.getWiredCommuteSettings()?.let {
            if((it.ssoLink != null) && !appSharedPref.isWireCommuteStatus()) {
                // The flag is stored before the dialog opens. Later AccountsLoaded events,
                // including those from a pull-to-refresh, then skip the dialog.
                appSharedPref.setWireCommuteStatus()
                DialogUtils.showConfirmDialog(requireActivity(),null, getString(R.string.wired_commute_message))
            }
        }
        // This call is made on every render, anchored to the first section's root view.
        SurveyPrompt.showSurveyIntercept(viewBinding.firstSection.root, requireActivity(), appSharedPref)
    }

    override fun onAccountSelected(account: Accounts) {
        // The selection goes to the activity-scoped view model, so the host activity and other
        // users of that model see it.
        viewModel.selectAccount(account)
    }
}
