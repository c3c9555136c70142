/*
 * Wraps the app's login-related SOAP and REST calls and turns each reply into an ApiResult for the
 * caller. Every public method first checks connectivity and returns a Failure carrying the
 * network_not_available string when offline. Otherwise it builds a request from the arguments and
 * stored values (device UUID, touch token, selected employer, the value from
 * appData.getTokenTime()), sends it, and maps the reply. An unsuccessful HTTP reply or null body
 * becomes a Failure with the HTTP message. A success status becomes Success, a fail status becomes
 * ActionMessage, and anything else becomes Failure. Any thrown exception is caught, logged and
 * returned as a Failure with its message.
 */
package app.login.repository

import android.content.Context
import app.resources2.R
import result.ApiResult
import network.ConnectivityChecker
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.api.SoapApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginBody
import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginHeader
import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginHsidLoginRequest
import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginRequest
import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginSecurity
import com.ixbedor.mobile30.feature.login_screen.models.BiometricsLoginUsernameToken
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateBodyRequest
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateEnvelope
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateHeader
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateLoginBody
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateRequest
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateSecurity
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateUsernameToken
import com.ixbedor.mobile30.feature.login_screen.models.CardValidationResponse
import com.ixbedor.mobile30.feature.login_screen.models.DirectDepositResponse
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsRequest
import com.ixbedor.mobile30.feature.login_screen.models.EmployerSettingsResponse
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginEnvelope
import com.ixbedor.mobile30.feature.login_screen.models.SaveLoginResponse
import com.ixbedor.mobile30.feature.login_screen.models.WiredCommuteResponse
import com.ixbedor.mobile30.feature.login_screen.models.SaveLoginRequest
import com.ixbedor.mobile30.utils.AppLogger

/**
 * Holds no mutable state of its own. All session and device data is read fresh from appSharedPref
 * and appData on each call, so results depend on what those stores hold at call time.
 */
class LoginRepository(
    private val restApi: RestApiInterface,
    private val soapApi: SoapApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {

    private val logTag: String = LoginRepository::class.simpleName.toString()
    /**
     * Every debug and error line from the methods below goes through this logger, including the
     * full toString of requests and response envelopes.
     */
    private val logger = AppLogger(LoginRepository::class.java.simpleName)

    /**
     * Validates a card through the SOAP API: cardStart is sent as the card number and cardEnd as
     * the employee id. Status mapping is delegated to parseCardValidation.
     */
    suspend fun validateCard(cardStart: String, cardEnd: String): ApiResult<CardValidationResponse> {
        // The offline check sits outside the try, so being offline returns early without building
        // a request or touching the stored session value.
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.network_not_available))
            return ApiResult.Failure(context.getString(R.string.network_not_available))
        }

        return try {
            // The header carries a default-constructed username token. Only the body varies: its
            // session id is whatever appData.getTokenTime() returns at this moment.
            val card = CardValidateRequest(
                a_header = CardValidateHeader(
                    security = CardValidateSecurity(
                        usernameToken = CardValidateUsernameToken()
                    )
                ),
                b_body = CardValidateLoginBody(
                    cardValidateBodyRequest = CardValidateBodyRequest(
                        sessionId = appData.getTokenTime(),
                        cardNumber = cardStart,
                        employeeId = cardEnd
                    )
                )
            )
            logger.debug(card.toString())

            val apiResponse = soapApi.doCardValidation(card)
            val cardValidationEnv = apiResponse.body()

            logger.debug(apiResponse.message())
            // Both checks are needed. A 2xx reply can still have a null body, and calling the
            // parser with one would not type-check since it takes a non-null envelope.
            if (apiResponse.isSuccessful && cardValidationEnv != null) {
                logger.debug(cardValidationEnv.toString())
                // Returning the parser's result directly means a reply that is successful over
                // HTTP can still come back as ActionMessage or Failure, depending on its status
                // field.
                parseCardValidation(cardValidationEnv)
            } else {
                logger.debug(apiResponse.message())
                // For a non-2xx reply the user-facing message is the HTTP status message, which
                // may be a short or empty phrase rather than a server explanation.
                ApiResult.Failure(apiResponse.message())
            }
        } catch (exception: Exception) {
            // Exceptions without a message fall back to the generic some_error_occurred string, so
            // the Failure always carries some text.
            val message = exception.message ?: context.getString(R.string.some_error_occurred)
            logger.error(message)
            ApiResult.Failure(message)
        }
    }

    /**
     * Logs in with stored biometric credentials: the device UUID and touch-ID token are read from
     * shared preferences, not passed in. The whole envelope is returned on success so the caller
     * can read the login items itself.
     */
    suspend fun biometricLogin(): ApiResult<HisdLoginEnvelope> {
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.network_not_available))
            return ApiResult.Failure(context.getString(R.string.network_not_available))
        }

        return try {
            // The OS version is sent as a fixed string and the platform is fixed as Android. Only
            // the device and token fields vary between calls.
            val biometricsLoginRequest = BiometricsLoginRequest(
                biometricsLoginHeader = BiometricsLoginHeader(
                    security = BiometricsLoginSecurity(
                        usernameToken = BiometricsLoginUsernameToken()
                    )
                ),
                biometricsLoginBody = BiometricsLoginBody(
                    hsidLoginRequest = BiometricsLoginHsidLoginRequest(
                        osVersion = "?",
                        platform = "Android",
                        device = appSharedPref.getDeviceUuid(),
                        token = appSharedPref.getTouchIdToken(),
                    )
                )
            )
            logger.debug(biometricsLoginRequest.toString())

            val apiResponse = soapApi.makeBiometricLogin(biometricsLoginRequest)
            val biometricLoginEnv = apiResponse.body()

            logger.debug(apiResponse.message())
            if (apiResponse.isSuccessful && biometricLoginEnv != null) {
                logger.debug(biometricLoginEnv.toString())
                // Only the first item of the response list is inspected. If the item list is
                // present but empty, get(0) throws and the catch below turns it into a Failure.
                val biometricLoginResponse = biometricLoginEnv?.body?.hsidLoginResponse?.item?.get(0)
                val webSuccessFail = biometricLoginResponse?.status?.webSuccessFail
                ApiResult.Success(biometricLoginEnv)
                // This when is the last expression of the if branch, so its value is what the
                // method returns.
                when {
                    (webSuccessFail == context.getString(R.string.success)) -> {
                        ApiResult.Success(biometricLoginEnv)
                    }

                    (webSuccessFail == context.getString(R.string.fail)) -> {
                        // A reported fail is shown with the fixed status_fail string, not the
                        // server's failMessage. That message is only used for unrecognised
                        // statuses.
                        ApiResult.ActionMessage(context.getString(R.string.status_fail))
                    }

                    else -> {
                        // Re-walks the path to the first item, so it also yields null, and the
                        // generic message, when the item or its failMessage is missing.
                        val message = biometricLoginEnv.body?.hsidLoginResponse?.item?.get(0)?.failMessage ?: context.getString(R.string.some_error_occurred)
                        ApiResult.Failure(message)
                    }
                }
            } else {
                logger.debug(apiResponse.message())
                // Transport-level failure: the HTTP status message is passed through, as in
                // validateCard.
                ApiResult.Failure(apiResponse.message())
            }
        } catch (exception: Exception) {
            val message = exception.message ?: context.getString(R.string.some_error_occurred)
            logger.error(message)
            ApiResult.Failure(message)
        }
    }

    //region Save Login
    suspend fun saveLogin(): ApiResult<SaveLoginResponse> {
        // The selected employer may be absent. Both a missing employer and a blank employeeId
        // become an empty string and stop the call here.
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            // This guard runs before the connectivity check, so with no employer the caller gets
            // ActionMessage even when offline.
            return ApiResult.ActionMessage(context.getString(R.string.status_fail))
        }

        return if (ConnectivityChecker.isNetworkAvailable(context)) {
            try {
                // The device type is a fixed literal. The job id is the selected employer's
                // employeeId and the session id comes from the data store.
                val body = SaveLoginRequest(
                    deviceToken = appSharedPref.getDeviceUuid(),
                    deviceType = "IPhone",
                    jobId = employerId,
                    sessionId = appData.getTokenTime()
                )

                val apiResponse = restApi.saveLoginResponse(body)
                val saveLoginResponse = apiResponse.body()

                logger.debug(apiResponse.message())
                if (apiResponse.isSuccessful && saveLoginResponse != null) {
                    // Here we should identify the responses
                    val webSuccessFail = saveLoginResponse.webSuccessFail
                    // Same three-way mapping as biometricLogin, applied to the top-level status of
                    // the REST response: exact match on success or fail, everything else including
                    // null goes to else.
                    when {
                        (webSuccessFail == context.getString(R.string.success)) -> {
                            ApiResult.Success(saveLoginResponse)
                        }

                        (webSuccessFail == context.getString(R.string.fail)) -> {
                            ApiResult.ActionMessage(context.getString(R.string.status_fail))
                        }

                        else -> {
                            // Unlike the fail branch, unrecognised statuses surface the server's
                            // failMessage when present.
                            val message = saveLoginResponse.failMessage ?: context.getString(R.string.some_error_occurred)
                            ApiResult.Failure(message)
                        }
                    }
                } else {
                    logger.debug(apiResponse.message())
                    ApiResult.Failure(apiResponse.message())
                }

            } catch (exception: Exception) {
                val message = exception.message ?: context.getString(R.string.some_error_occurred)
                logger.error(message)
                ApiResult.Failure(message)
            }
        } else {
            logger.error(context.getString(R.string.network_not_available))
            ApiResult.Failure(context.getString(R.string.network_not_available))
        }
    }
    //endregion

    //region Wired Commute
    suspend fun fetchWiredCommute(employerId: String): ApiResult<WiredCommuteResponse> {
        // Fetches the wired-commute setting for the given employer id. The id is used as passed,
        // with no empty check like the one in saveLogin.
        return if (ConnectivityChecker.isNetworkAvailable(context)) {
            try {
                // request
                val body = EmployerSettingsRequest(
                    jobId = employerId,
                    sessionId = appData.getTokenTime()
                )

                // The request body shape is shared with the direct-deposit and employer-settings
                // calls; only the endpoint differs.
                val apiResponse = restApi.getWiredCommute(body)
                val wiredCommuteResponse = apiResponse.body()

                logger.debug(apiResponse.message())
                if (apiResponse.isSuccessful && wiredCommuteResponse != null) {
                    // Here we should identify the responses
                    val webSuccessFail = wiredCommuteResponse.webSuccessFail
                    // A status of exactly the success string returns the whole response object.
                    // Fail returns ActionMessage, and any other value returns Failure with
                    // failMessage or the generic text.
                    when {
                        (webSuccessFail == context.getString(R.string.success)) -> {
                            ApiResult.Success(wiredCommuteResponse)
                        }

                        (webSuccessFail == context.getString(R.string.fail)) -> {
                            ApiResult.ActionMessage(context.getString(R.string.status_fail))
                        }

                        else -> {
                            val message = wiredCommuteResponse.failMessage ?: context.getString(R.string.some_error_occurred)
                            ApiResult.Failure(message)
                        }
                    }
                } else {
                    logger.debug(apiResponse.message())
                    ApiResult.Failure(apiResponse.message())
                }
            } catch (exception: Exception) {
                val message = exception.message ?: context.getString(R.string.some_error_occurred)
                logger.error(message)
                ApiResult.Failure(message)
            }
        } else {
            logger.error(context.getString(R.string.network_not_available))
            ApiResult.Failure(context.getString(R.string.network_not_available))
        }
    }
    //endregion

    //region Direct Deposit
    suspend fun fetchDirectDeposit(employerId: String): ApiResult<DirectDepositResponse> {
        // Fetches the direct-deposit setting for the given employer id, using the same request
        // body and status mapping as fetchWiredCommute.
        return if (ConnectivityChecker.isNetworkAvailable(context)) {
            try {
                // request
                val body = EmployerSettingsRequest(
                    jobId = employerId,
                    sessionId = appData.getTokenTime()
                )

                // Session id and job id are sent as in the other employer calls, and the result
                // type is the only difference in handling.
                val apiResponse = restApi.getDirectDeposit(body)
                val directDepositResponse = apiResponse.body()

                logger.debug(apiResponse.message())
                if (apiResponse.isSuccessful && directDepositResponse != null) {
                    // Here we should identify the responses
                    val webSuccessFail = directDepositResponse.webSuccessFail
                    when {
                        (webSuccessFail == context.getString(R.string.success)) -> {
                            ApiResult.Success(directDepositResponse)
                        }

                        (webSuccessFail == context.getString(R.string.fail)) -> {
                            ApiResult.ActionMessage(context.getString(R.string.status_fail))
                        }

                        else -> {
                            val message = directDepositResponse.failMessage ?: context.getString(R.string.some_error_occurred)
                            ApiResult.Failure(message)
                        }
                    }
                } else {
                    logger.debug(apiResponse.message())
                    ApiResult.Failure(apiResponse.message())
                }

            } catch (exception: Exception) {
                val message = exception.message ?: context.getString(R.string.some_error_occurred)
                logger.error(message)
                ApiResult.Failure(message)
            }
        } else {
            logger.error(context.getString(R.string.network_not_available))
            ApiResult.Failure(context.getString(R.string.network_not_available))
        }
    }
    //endregion

    //region Employer Settings
    suspend fun fetchEmployerSettings(employerId: String): ApiResult<EmployerSettingsResponse> {
        // Fetches the employer's settings using the same request shape and status mapping as the
        // two fetches above.
        return if (ConnectivityChecker.isNetworkAvailable(context)) {
            try {
                // request
                val body = EmployerSettingsRequest(
                    jobId = employerId,
                    sessionId = appData.getTokenTime()
                )

                val apiResponse = restApi.getEmployerSettings(body)
                val employerSettingsResponse = apiResponse.body()

                logger.debug(apiResponse.message())
                if (apiResponse.isSuccessful && employerSettingsResponse != null) {
                    // Here we should identify the responses
                    val webSuccessFail = employerSettingsResponse.webSuccessFail
                    when {
                        (webSuccessFail == context.getString(R.string.success)) -> {
                            ApiResult.Success(employerSettingsResponse)
                        }

                        (webSuccessFail == context.getString(R.string.fail)) -> {
                            ApiResult.ActionMessage(context.getString(R.string.status_fail))
                        }

                        else -> {
                            val message = employerSettingsResponse.failMessage ?: context.getString(R.string.some_error_occurred)
                            ApiResult.Failure(message)
                        }
                    }
                } else {
                    // Here an HTTP failure is logged at error level, whereas the sibling methods
                    // log it at debug; the returned Failure is the same.
                    logger.error(apiResponse.message())
                    ApiResult.Failure(apiResponse.message())
                }

            } catch (exception: Exception) {
                val message = exception.message ?: context.getString(R.string.some_error_occurred)
                logger.error(message)
                ApiResult.Failure(message)
            }
        } else {
            logger.error(context.getString(R.string.network_not_available))
            ApiResult.Failure(context.getString(R.string.network_not_available))
        }
    }
    //endregion

    //region Parse Functions
    private fun parseCardValidation(cardValidationEnv: CardValidateEnvelope): ApiResult<CardValidationResponse> {
        // Maps a card-validation envelope to a result. Any missing link in the body, response or
        // status chain makes webSuccessFail null.
        val webSuccessFail = cardValidationEnv.body?.cardValidationResponse?.status?.webSuccessFail
        return when {
            // The comparison ignores case, unlike the REST methods, so "SUCCESS" and "success"
            // both match. A null status equals neither string and reaches the else.
            webSuccessFail.equals(context.getString(R.string.success), ignoreCase = true) -> {
                val cardValidationResponse = cardValidationEnv.body?.cardValidationResponse
                // A non-null status implies the response object was non-null when read above. This
                // check keeps the Success type non-null without a forced unwrap.
                if (cardValidationResponse != null) ApiResult.Success(cardValidationResponse)
                else ApiResult.Failure(context.getString(R.string.some_error_occurred))
            }
            // Reads the same status again through the full chain; it yields the same value as
            // webSuccessFail, compared case-insensitively with the fail string.
            cardValidationEnv.body?.cardValidationResponse?.status?.webSuccessFail.equals(context.getString(R.string.fail), ignoreCase = true) -> {
                ApiResult.ActionMessage(context.getString(R.string.status_fail))
            }
            else -> {
                // Unknown or missing statuses give only the generic message. Unlike the REST
                // methods, no server fail text is consulted here.
                ApiResult.Failure(context.getString(R.string.some_error_occurred))
            }
        }
    }
    //endregion

}
