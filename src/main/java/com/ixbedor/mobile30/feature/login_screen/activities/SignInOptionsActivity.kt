/*
 * Runs the sign-in options screen, which sends each of four buttons to sign-in, biometric login, a
 * privacy page or a terms page. The biometric button starts hidden. It is shown only after
 * BiometricPromptManager reports BiometricsReadyToUse and the stored login response has a
 * non-blank touchIdToken plus biometric consent. A successful prompt calls
 * viewModel.authenticateHsid, and the view model's uiState then drives the progress bar, the
 * employer list, error dialogs or a fall back to sign-in. onCreate sets up the views first, then
 * starts both collectors, then starts the biometric checks.
 */
package com.ixbedor.mobile30.feature.login_screen.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dialogs.AppUtils
import app.dialogs.AlertDialogHelper as DialogUtils
import app.login.HsidLoginViewModel
import app.resources2.R
import app.survey.QualtricsSurvey
import app.ui.binding.ButtonPanelBinding
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.common_webview_screen.CommonWebViewActivity
import com.ixbedor.mobile30.feature.login_screen.helper.BiometricPromptManager
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import com.ixbedor.mobile30.utils.PermissionUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.ConnectivityChecker
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignInOptionsActivity : Hilt_SignInOptionsActivity() {
    private val logger = AppLogger(this::class.java.simpleName)

    private lateinit var viewBinding: ButtonPanelBinding
    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    private val viewModel: HsidLoginViewModel by viewModels()
    @Inject lateinit var appSharedPref: AppSharedPref
    /**
     * Lazy because Hilt fills appSharedPref during onCreate; building the manager at construction
     * would read the lateinit field before injection and throw.
     */
    private val biometricPromptManager by lazy {
        createBiometricPromptManager()
    }

    private fun createBiometricPromptManager(): BiometricPromptManager {
        return BiometricPromptManager(this, appSharedPref)
    }


    /**
     * Bound to closeButton, and also run by performClick when uiState reports LoginFailed. When
     * offline it only shows the info dialog and does not navigate.
     */
    private fun onSignInClick(view: View) {
        logger.logEvent("Sign In / Register")
        if (ConnectivityChecker.isConnected(this)) {
            startActivity(Intent(this@SignInOptionsActivity, HSIDSignInActivity::class.java))
        } else {
            DialogUtils.showInfoDialog(this)
        }
    }


    /**
     * authenticate() returns nothing; the outcome arrives later on resultFlow, which
     * observeBiometricResults collects.
     */
    private fun onBiometricLoginClick(view: View) {
        logger.logEvent("biometric login start")
        biometricPromptManager.authenticate()
    }

    private fun onPrivacyPolicyClick(view: View) {
        if (ConnectivityChecker.isConnected(this)) {
            // CommonWebViewActivity receives the page title and address under the keys PAGE_TITLE
            // and URL_PARAM; onTermsOfUseClick follows the same pattern.
            val intent = Intent(this@SignInOptionsActivity, CommonWebViewActivity::class.java)
            intent.putExtra("PAGE_TITLE", getString(R.string.privacy_policy))
            intent.putExtra("URL_PARAM", "https://www.provider.example/en/privacy-policy.html")
            startActivity(intent)
        } else {
            DialogUtils.showInfoDialog(this)
        }
    }

    private fun onTermsOfUseClick(view: View) {
        if (ConnectivityChecker.isConnected(this)) {
            val intent = Intent(this@SignInOptionsActivity, CommonWebViewActivity::class.java)
            intent.putExtra("PAGE_TITLE", getString(R.string.terms_of_use))
            intent.putExtra("URL_PARAM", "https://www.provider.example/en/terms-of-use.html")
            startActivity(intent)
        } else {
            DialogUtils.showInfoDialog(this)
        }
    }

    private fun observeUiEvents() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is HsidLoginViewModel.LoginUiState.Loading -> showProgressBar()
                    is HsidLoginViewModel.LoginUiState.Checked -> {
                        // Checked does not hide the progress bar; when available is false this
                        // state does nothing.
                        if (state.available) {
                            showBiometricSetup()
                        }
                    }

                    is HsidLoginViewModel.LoginUiState.LoginFailed -> {
                        hideProgressBar()
                        // Fall back to the regular sign-in flow
                        viewBinding.closeButton.performClick()
                    }

                    is HsidLoginViewModel.LoginUiState.MultiUserSuccess -> {
                        hideProgressBar()
                        // The activity is not finished, so it stays on the back stack under the
                        // employer list.
                        openEmployersList()
                    }

                    is HsidLoginViewModel.LoginUiState.ErrorMessage -> {
                        hideProgressBar()
                        DialogUtils.showAlertDialog(this@SignInOptionsActivity, null, state.error)
                    }

                    else -> Unit
                }
            }
        }


    }

    private fun openEmployersList() {
        startActivity(Intent(this, EmployersListActivity::class.java))
    }

    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("LoginScreen")
    }

    override fun isSurveyEnabled(): Boolean {
        return false
    }


    /**
     * Hiding okButton after an error blocks another biometric attempt from this screen until
     * showBiometricButtonIfAvailable makes the button visible again.
     */
    private fun showBiometricError() {
        DialogUtils.showMessageDialogWithButton(
            this,
            null,
            getString(R.string.biometric_error_message)
        )
        viewBinding.okButton.visibility = View.GONE
    }

    private fun showBiometricSetup() {
        DialogUtils.showExitConfirmation(this)
    }

    private fun setupViews() {
        QualtricsSurvey.initializeQualtrics(this)
        // Each visit to this screen resets appData before the buttons are wired.
        appData.reset()
        viewBinding.okButton.visibility = View.GONE

        viewBinding.title.text = AppUtils.getAppVersionInfo(this@SignInOptionsActivity)

        // The binding's button names do not match their roles: closeButton signs in, okButton
        // starts biometrics, cancelButton opens privacy and neutralButton opens terms.
        viewBinding.closeButton.setOnClickListener(this::onSignInClick)
        viewBinding.okButton.setOnClickListener(this::onBiometricLoginClick)
        viewBinding.cancelButton.setOnClickListener(this::onPrivacyPolicyClick)
        viewBinding.neutralButton.setOnClickListener(this::onTermsOfUseClick)

    }


    private fun showBiometricButtonIfAvailable() {
        // The eligibility flag is set to true before the checks below, so it is true even when the
        // button stays hidden.
        appData.setBiometricsEligible(true)
        val hsidLoginResponse = appSharedPref.getHisdLoginResponse()
        // All three checks must pass. For example, if consent is given but touchIdToken is blank,
        // the button stays gone.
        if (hsidLoginResponse != null
            && !hsidLoginResponse.touchIdToken.isNullOrBlank()
            && appSharedPref.isBiometricsConsented()
        ) {
            viewBinding.okButton.visibility = View.VISIBLE
        }
    }


    private fun observeBiometricResults() {
        lifecycleScope.launch {
            biometricPromptManager.resultFlow.collect { result ->
                when (result) {
                    is BiometricPromptManager.BiometricResult.AuthenticationError -> {
                        logger.logEvent("biometric login failed")
                        logger.debug(result.error)
                        showBiometricError()
                    }

                    BiometricPromptManager.BiometricResult.AuthenticationFailed -> {
                        logger.debug("Authentication failed")
                    }

                    BiometricPromptManager.BiometricResult.AuthenticationNotSet -> {
                        logger.debug("Authentication not set")
                    }

                    BiometricPromptManager.BiometricResult.AuthenticationSuccess -> {
                        logger.logEvent("biometric login success")
                        // The result of authenticateHsid comes back through uiState in
                        // observeUiEvents, not here.
                        viewModel.authenticateHsid()
                        logger.debug("Authentication Success")
                    }

                    BiometricPromptManager.BiometricResult.FeatureUnavailable -> {
                        logger.debug("Feature unavailable")
                    }

                    BiometricPromptManager.BiometricResult.HardwareUnavailable -> {
                        logger.debug("Hardware unavailable")
                    }

                    BiometricPromptManager.BiometricResult.BiometricsReadyToUse -> {
                        logger.debug("BiometricsReadyToUse")
                        showBiometricButtonIfAvailable()
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit, so it must be set before setupViews and the collectors touch
        // it.
        viewBinding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupViews()
        observeUiEvents()
        observeBiometricResults()
        // Both checks run after the collectors are launched. Their outcomes are handled through
        // resultFlow and uiState.
        biometricPromptManager.canAuthenticate()
        viewModel.checkBiometric()

        ofNotificationManager.initialize()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. The request is made only while the permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtil.requestPermission(this, PermissionUtil.Permissions.PUSH_NOTIFICATION)
            }
        }
    }


}
