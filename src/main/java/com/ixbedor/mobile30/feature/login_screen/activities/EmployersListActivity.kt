/*
 * Lists the employers found in the stored multi-user login object, lets the user pick one, and
 * then loads that employer's settings through HsidLoginViewModel before routing to the app tour or
 * the dashboard. setupViews fills the employer list and a map from extracted employee id to the
 * login response that listed it. onEmployerSelected uses that map to save the matching response,
 * and it may show a card validation sheet instead of loading settings. observeEvents collects the
 * view model's uiState and reacts to loading, success, error, unavailable and reset states.
 */
package com.ixbedor.mobile30.feature.login_screen.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cardvalidation.CardValidationFragment
import app.cardvalidation.CardValidationFragment2
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.dialogs.LoadingDialogs
import app.dialogs.ServerConfig
import app.login.HsidLoginViewModel
import app.resources2.R
import app.ui.binding.RecyclerListBinding2
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.login_screen.adapters.EmployerListAdapter
import com.ixbedor.mobile30.feature.login_screen.fragments.BiometricsConsentFragment
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.login_screen.models.Employer
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginResponse
import com.ixbedor.mobile30.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmployersListActivity : Hilt_EmployersListActivity(), EmployerListAdapter.Listener,
    BiometricsConsentFragment.Listener {

    @Inject
    lateinit var appSharedPref: AppSharedPref
    private val logger = AppLogger(EmployersListActivity::class.java.simpleName)
    private val viewModel: HsidLoginViewModel by viewModels()
    private lateinit var viewBinding: RecyclerListBinding2
    private lateinit var employerListAdapter: EmployerListAdapter

    // Multiple response
    private val employers = ArrayList<Employer>()
    /**
     * Keeps every stored login response in the order read; it is rebuilt on each setupViews call.
     */
    private val responses = ArrayList<HisdLoginResponse>()
    /**
     * Maps each extracted employee id to the login response that listed it. When two responses
     * list the same id, the one read later wins.
     */
    private val responsesByEmployeeId = HashMap<String, HisdLoginResponse>()

    private fun setupViews() {

        OFApplication.setSessionActive(true)
        viewBinding.headerBinding.headerText.text = getString(R.string.emp_title)

        employerListAdapter = EmployerListAdapter(this)

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EmployersListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = employerListAdapter
        }

        // Populate responses
        appSharedPref.getMultiUserObject()?.item?.let {
            responses.clear()
            responsesByEmployeeId.clear()
            it.forEach { loginResponse ->
                responses.add(loginResponse)
                loginResponse.employers.forEach { employer ->
                    val employeeId = AppUtils.extractValueFromKey(employer.employeeId ?: return@forEach)
                    logger.debug("EMp-id $employeeId")
                    responsesByEmployeeId[employeeId] = loginResponse
                    employers.add(employer)
                }
            }
            employerListAdapter.setEmployers(employers)
        }

        viewBinding.headerBinding.backButton.setOnClickListener {
            finish()
        }

        // With exactly one employer, the list and header are hidden because that employer is
        // chosen automatically after the consent step. INVISIBLE keeps their layout space.
        if (employers.size == 1) {
            viewBinding.recyclerView.visibility = View.INVISIBLE
            viewBinding.headerBinding.root.visibility = View.INVISIBLE
        } else {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.headerBinding.root.visibility = View.VISIBLE
        }
        showBiometricConsentOrContinue()
    }

    private fun showBiometricConsentOrContinue() {
        // When consent is needed, the sheet is shown and continuing is left to the Listener
        // callback; otherwise that callback runs at once.
        if (appData.isBiometricConsentRequired()) {
            val sheet = BiometricsConsentFragment.newInstance()
            sheet.show(supportFragmentManager, BiometricsConsentFragment.TAG)
        } else {
            bioMetricConsentDismiss()
        }
    }

    override fun bioMetricConsentDismiss() {
        // Only a single employer is chosen automatically. With zero or several employers nothing
        // happens here, and the user picks from the list.
        if (employers.isNotEmpty()) {
            if (employers.size == 1) {
                val employer: Employer = employers[0]
                onEmployerSelected(employer)
                viewBinding.recyclerView.visibility = View.GONE
            }
        }
    }

    private fun observeEvents() {
        // Observe the unified UI state emitted by HsidLoginViewModel
        lifecycleScope.launch {
            // States are handled on lifecycleScope's main dispatcher. ErrorMessage closes the
            // screen from the dialog's callback, Unavailable offers a restart, Reset shows a
            // loading dialog, and unlisted states are ignored.
            viewModel.uiState.collect { state ->
                when (state) {
                    is HsidLoginViewModel.LoginUiState.Loading -> {
                        showProgressBar()
                    }

                    is HsidLoginViewModel.LoginUiState.SettingsLoaded -> {
                        logger.debug(state.result.toString())
                        hideProgressBar()
                        proceedAfterLogin()
                    }

                    is HsidLoginViewModel.LoginUiState.ErrorMessage -> {
                        hideProgressBar()
                        DialogUtils.showAlertDialog(this@EmployersListActivity, null, state.error) {
                            finish()
                        }

                    }

                    is HsidLoginViewModel.LoginUiState.Unavailable -> {
                        hideProgressBar()
                        DialogUtils.showRestartDialog(this@EmployersListActivity)
                    }

                    is HsidLoginViewModel.LoginUiState.Reset -> {
                        navigateToHome()
                    }

                    else -> {}
                }
            }
        }
    }

    fun navigateToHome() {
        // Only shows a loading dialog and keeps it in progressDialog; no navigation happens here.
        progressDialog = LoadingDialogs.showLoadingDialog(this)
    }

    private fun proceedAfterLogin() {
        // Saves the employer that onEmployerSelected passed to viewModel.selectEmployer.
        appSharedPref.setSelectedEmployer(viewModel.selectedEmployer)
        // The tour flag is set before the tour starts, so the tour is shown at most once. Both
        // targets clear the task, so back cannot return to this screen.
        if (!appSharedPref.isAppTourShown() && appData.isAppTourEnabled()) {
            appSharedPref.setAppTourShown()
            val intent = Intent(this, AppTourActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    // Screen view name for Datadog
    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("SelectEmployerScreen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = RecyclerListBinding2.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Collection is launched before setupViews, because the single-employer path can reach
        // loadEmployerSettings during onCreate.
        observeEvents()
        setupViews()
    }

    override fun onEmployerSelected(employer: Employer) {
        // A true redirect flag stops selection with an update dialog before anything is saved or
        // loaded.
        if (employer.forceRedirectOptumBank != null && employer.forceRedirectOptumBank == true) {
            logger.error("loginResponse {0} forceRedirectOptumBank $employer ${employer.forceRedirectOptumBank}")
            DialogUtils.showStoreUpdateDialog(this)
            return
        }

        // An employer without an employeeId is ignored without any message.
        val employeeId = employer.employeeId ?: return
        val extractedEmployeeId = AppUtils.extractValueFromKey(employeeId)
        viewModel.selectEmployer(employer)

        //keeping latest response
        for ((key, response) in responsesByEmployeeId) {
            if (key.equals(extractedEmployeeId, ignoreCase = true)) {
                appSharedPref.setHisdLoginResponse(response)
                break
            }
        }

        // Check whether card validation is required
        if (employer.requireCardValidation?.equals(
                getString(R.string.boolean_true),
                ignoreCase = true
            ) == true
        ) {
            if (!ServerConfig.isM0Environment()) {
                CardValidationFragment.newInstance()
                    .show(supportFragmentManager, CardValidationFragment.TAG)
            } else {
                CardValidationFragment2.newInstance()
                    .show(supportFragmentManager, CardValidationFragment2.TAG)
            }
            return
        }
        // Passes the raw employeeId here, not the extracted value that is used as the map key.
        viewModel.loadEmployerSettings(employeeId)
    }

}
