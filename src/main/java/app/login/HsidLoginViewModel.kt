/*
 * Drives the login screen and publishes every outcome through one state flow that the screen
 * observes. Biometric login, employer settings loading and card validation each run a repository
 * call on the IO dispatcher, then map the result onto a LoginUiState. Web-based login JSON is
 * parsed on the caller's thread instead. Successful logins are saved to shared preferences as a
 * multi-user object. A later biometric login merges into that object, so processLoginJson must
 * have stored one first or authenticateHsid ends in LoginFailed.
 */
package app.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.biometric.BiometricHelper
import network.ConnectivityChecker
import app.dialogs.AppUtils
import app.login.repository.LoginRepository
import app.resources2.R
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.DirectDepositResponse
import com.ixbedor.mobile30.feature.login_screen.models.Employer
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsResponse
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginResponse
import com.ixbedor.mobile30.feature.login_screen.models.HsidLoginResponse
import com.ixbedor.mobile30.feature.login_screen.models.WiredCommuteResponse
import com.ixbedor.mobile30.utils.AppLogger
import installation.InstallationChecks
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HsidLoginViewModel(
    private val repository: LoginRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    private val logger = AppLogger(HsidLoginViewModel::class.java.simpleName)

    /**
     * Objects are singletons, but the other subclasses are plain classes with identity equality. A
     * fresh instance is therefore never equal to the current StateFlow value and is always
     * emitted, while setting Loading twice in a row emits it once.
     */
    sealed class LoginUiState {
        object Idle : LoginUiState()
        object Loading : LoginUiState()
        class Checked(val available: Boolean) : LoginUiState()
        class SettingsLoaded(val result: EmployerSettingsResponse) : LoginUiState()
        class CardResult(val cardValid: Boolean, val error: String = "") : LoginUiState()
        class LoggedIn : LoginUiState()
        class ErrorMessage(val error: String) : LoginUiState()
        class Error : LoginUiState()
        class Unavailable : LoginUiState()
        class LoginFailed : LoginUiState()
        class AuthFailed : LoginUiState()
        class MultiUserSuccess : LoginUiState()
        object Reset : LoginUiState()
    }

    private val state = MutableStateFlow<LoginUiState>(LoginUiState.Idle)
    /**
     * Read-only view of the same flow, so only this view model can change the state.
     */
    val uiState: StateFlow<LoginUiState> = state

    /**
     * Reports through Checked whether the device offers any of fingerprint, face, iris or screen
     * lock, checked in that order and stopping at the first true.
     */
    fun checkBiometric() {
        viewModelScope.launch(dispatchers.io) {
            val biometricHelper = BiometricHelper(context)
            logger.debug(InstallationChecks.isEmulator().toString())
            val available = if (InstallationChecks.isEmulator() || ConnectivityChecker.isOnline()) {
                false
            } else {
                biometricHelper.hasFingerprint() || biometricHelper.hasFaceUnlock() || biometricHelper.hasIris() || biometricHelper.hasScreenLock()
            }
            state.value = LoginUiState.Checked(available)
        }
    }

    
    /**
     * Callers can read this, but only selectEmployer writes it.
     */
    var selectedEmployer: Employer? = null
        private set

    fun selectEmployer(_selectedEmployer: Employer) {
        selectedEmployer = _selectedEmployer
    }

    /**
     * Loading is set on the calling thread before the coroutine starts, so observers see it before
     * any network result.
     */
    fun authenticateHsid() {
        state.value = LoginUiState.Loading

        viewModelScope.launch(dispatchers.io) {
            val response = repository.biometricLogin()

            when (response) {
                is ApiResult.Success -> {
                    val result = response.data
                    val user = result?.body?.hsidLoginResponse?.item?.get(0)

                    // Both fields must match their resource strings, compared ignoring case. A
                    // null user makes both sides null-safe calls that compare as not equal, so it
                    // falls through to the final else.
                    if ((user?.loginStatus.equals(context.getString(R.string.O1), true) &&
                                user?.isOptumBankEligible.equals(context.getString(R.string.s1), true))
                    ) {
                        try {
                            // MultiUserSuccess needs a multi-user object already saved by
                            // processLoginJson. Without one, even a matching response ends in
                            // LoginFailed.
                            if (appSharedPref.getMultiUserObject() != null) {

                                result?.body?.hsidLoginResponse?.let {
                                    mergeLogins(
                                        appSharedPref.getMultiUserObject()!!,
                                        result.body?.hsidLoginResponse!!
                                    )
                                        .also { multiUserLoginResponse -> appSharedPref.setMultiUserObject(multiUserLoginResponse) }
                                    state.value = LoginUiState.MultiUserSuccess()
                                    // Returning here skips the LoginFailed assignment below, which
                                    // is reached only when no stored object or response body
                                    // exists.
                                    return@launch

                                }
                            }
                            state.value = LoginUiState.LoginFailed()
                        } catch (e: Exception) {
                            logger.error("Exception $e")
                            logger.logEvent("Biometric multiple user issue - " + e.message)
                            state.value = LoginUiState.LoginFailed()
                        }
                    }

                    // Biometric auth failed
                    else if (user?.loginStatus.equals(context.getString(R.string.Q0), true) &&
                        user?.isOptumBankEligible.equals(context.getString(R.string.x4), true)
                    ) {
                        state.value = LoginUiState.LoginFailed()
                    }

                    // Unknown or other error
                    else {
                        state.value = LoginUiState.LoginFailed()
                    }
                }

                is ApiResult.Failure -> {
                    state.value = LoginUiState.LoginFailed()
                }

                is ApiResult.ActionMessage -> {
                    state.value = LoginUiState.Unavailable()
                }
            }
        }

    }

    /**
     * Reset first replaces whatever state the previous screen action left.
     */
    fun loadEmployerSettings(employerId: String) {
        state.value = LoginUiState.Reset
        viewModelScope.launch(dispatchers.io) {
            var success = false
            // The three fetches run concurrently, and awaitAll waits for all of them before any
            // result is handled. That keeps the loop and its updates to success sequential.
            listOf(
                async { repository.fetchEmployerSettings(employerId) },
                async { repository.fetchWiredCommute(employerId) },
                async { repository.fetchDirectDeposit(employerId) }
            ).awaitAll().forEach { result ->
                val data = (result as? ApiResult.Success)?.data ?: return@forEach
                // Matching uses the exact runtime class, so a subclass of one of these responses
                // would match no branch and be ignored.
                when (data::class) {
                    EmployerSettingsResponse::class -> {
                        val settings = data as EmployerSettingsResponse
                        // Only the employer settings response decides success, and only when its
                        // flag matches the resource string.
                        if (settings.webSuccessFail.equals(context.getString(R.string.a), true)) {
                            appData.saveResponses(employerSettings = settings)
                            success = true
                        }
                    }
                    WiredCommuteResponse::class -> appData.saveResponses(wiredCommute = data as WiredCommuteResponse)
                    DirectDepositResponse::class -> appData.saveResponses(directDeposit = data as DirectDepositResponse)
                }
            }
            if (success) {
                state.value = LoginUiState.SettingsLoaded(EmployerSettingsResponse())
            } else {
                state.value = LoginUiState.ErrorMessage(context.getString(R.string.x))
            }
        }
    }

    /**
     * Runs synchronously, without a coroutine, so every state change here happens on the calling
     * thread.
     */
    fun processLoginJson(json: String?) {
        try {
            logger.debug("processJSON {0} $json")
            if (json == null || json.isBlank()) {
                state.value = LoginUiState.Error()
                return

            }
            // Strips the script wrapper around the payload: "var response='{...}';" becomes
            // "{...}". Every occurrence of either fragment is removed, including any inside the
            // payload.
            val jsonString = json.replace("var response='", "").replace("';", "").toString()


            val loginResponse = appSharedPref.getHsidUserList(jsonString)
            // Wraps the whole parsed list, not just the first entry, so every account is stored as
            // the multi-user object.
            val multiUserLoginResponse = HsidLoginResponse().apply { item = loginResponse }
            logger.debug("loginResponse {0} $loginResponse")
            // Without a first login entry the state is left unchanged
            val loginUser = loginResponse?.get(0) ?: return
            if (loginUser.status?.webSuccessFail.equals(context.getString(R.string.a), true)
                && loginUser.loginStatus.equals(context.getString(R.string.O1), true)
                && loginUser.isOptumBankEligible.equals(context.getString(R.string.s1), true)
            ) {
                logger.logEvent("HSID authenticated")
                // The ready flag and the multi-user object are saved before LoggedIn is emitted,
                // so observers reacting to LoggedIn find them in place.
                appData.markReady()
                appSharedPref.setMultiUserObject(multiUserLoginResponse)
                state.value = LoginUiState.LoggedIn()

            } else if (loginUser.loginStatus.equals(context.getString(R.string.Q0), true)
                && loginUser.isOptumBankEligible.equals(context.getString(R.string.x4), true)
            ) {
                logger.logEvent("HSID authentication failed")
                logger.error("loginResponse {0} $loginResponse")
                state.value = LoginUiState.AuthFailed()

            } else {
                logger.logEvent("HSID authentication failed")
                state.value = LoginUiState.Error()
            }
        } catch (e: Exception) {
            state.value = LoginUiState.Error()
            logger.error("Exception $e")
        }
    }

    /**
     * A Failure result reports the card as invalid and carries the failure message as its error
     * text.
     */
    fun validateCard(cardNumber: String, employerId: String) {
        state.value = LoginUiState.Loading
        viewModelScope.launch(dispatchers.io) {
            val response = repository.validateCard(cardNumber, employerId)
            when (response) {
                is ApiResult.Success -> {
                    state.value = LoginUiState.CardResult(response.data?.cardValid.toBoolean())
                }

                is ApiResult.Failure -> {
                    state.value = LoginUiState.CardResult(false, response.message!!)
                }

                is ApiResult.ActionMessage -> {
                    state.value = LoginUiState.Unavailable()
                }
            }
        }
    }

    // Copies stored tokens and card info onto new login entries with the same employee id
    private fun mergeLogins(
        multiUserLoginResponse: HsidLoginResponse,
        hsidLoginResponse: HsidLoginResponse
    ): HsidLoginResponse {
        // Keyed by the code extracted from each entry's first employer's employee id. When two
        // stored entries share a code, the later one wins.
        val storedMap = mutableMapOf<String, HisdLoginResponse>()

        multiUserLoginResponse.item?.forEach { stored ->
            val storedCode = AppUtils.extractValueFromKey(stored.employers.firstOrNull()?.employeeId!!)
            if (storedCode.isNotEmpty()) storedMap[storedCode] = stored
        }

        hsidLoginResponse.item?.forEach { biometric ->
            val biometricCode = AppUtils.extractValueFromKey(biometric.employers.firstOrNull()?.employeeId!!)
            if (biometricCode.isNotEmpty()) {
                // Only fields that are null on the new entry are filled in, so values from the new
                // response are never overwritten. For example, a new entry with its own touch id
                // token and no card info keeps its token and takes the stored card info.
                storedMap[biometricCode]?.let { stored ->
                    if (biometric.touchIdToken == null) biometric.touchIdToken = stored.touchIdToken
                    if (biometric.deleteTouchIdToken == null) biometric.deleteTouchIdToken =
                        stored.deleteTouchIdToken
                    if (biometric.cardInfo == null) biometric.cardInfo = stored.cardInfo
                }
            }
        }

        // The new response is updated in place and returned, and the caller saves it as the
        // multi-user object, replacing the old one. Stored entries with no match in the new
        // response are not kept.
        return hsidLoginResponse
    }
}
