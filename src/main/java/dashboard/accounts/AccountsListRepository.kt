/*
 * Loads the account list for the stored employer through the REST API and turns each outcome into
 * an ApiResult. fetchAccounts checks its preconditions in order: first a non-empty employee ID,
 * then network connectivity. Only then does it build a request with the stored session ID. A
 * successful HTTP response is sorted by comparing its webSuccessFail text with string resources,
 * while HTTP errors and thrown exceptions both become Failure.
 */
package dashboard.accounts

import android.content.Context
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dashboard_scn.models.AccountsListRequest
import com.ixbedor.mobile30.feature.dashboard_scn.models.AccountsListResponse
import com.ixbedor.mobile30.utils.AppLogger
import app.resources2.R
import network.ConnectivityChecker
import result.ApiResult

class AccountsListRepository(
    private val restApi: RestApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {
    private val tag = AccountsListRepository::class.simpleName.toString()
    private val log = AppLogger(AccountsListRepository::class.java.simpleName)

    suspend fun fetchAccounts(): ApiResult<AccountsListResponse> {
        // Employee ID of the selected employer, empty when none is stored
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""

        if (employerId.isEmpty()) {
            log.error("Employer ID is empty")
            // A missing employer gives ActionMessage rather than Failure, before connectivity is
            // checked, so the user is asked to act instead of being shown an error.
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        if (!ConnectivityChecker.isConnected(context)) {
            log.error(context.getString(R.string.no_internet_connection))
            return ApiResult.Failure(context.getString(R.string.no_internet_connection))
        }

        try {
            val request = AccountsListRequest(
                true,
                employerId,
                appData.getSessionId()
            )

            val response = restApi.getAccountsList(request)
            val apiResponse = response.body()
            log.debug(response.message())

            // A 2xx status with a null body falls to the else branch and reports the HTTP status
            // message.
            if (response.isSuccessful && apiResponse != null) {
                // For example, a value equal to web_action_required gives ActionMessage, while any
                // unmatched value gives Failure with the server's failMessage or the generic
                // fallback.
                return when (apiResponse.webSuccessFail) {
                    context.getString(R.string.web_success) -> {
                        ApiResult.Success(apiResponse)
                    }

                    context.getString(R.string.web_action_required) -> {
                        ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    }

                    else -> {
                        ApiResult.Failure(apiResponse.failMessage ?: context.getString(R.string.something_went_wrong))
                    }
                }
            } else {
                log.debug(response.message())
                return ApiResult.Failure(response.message())
            }
        } catch (e: Exception) {
            // An exception thrown while building the request or making the call is logged and
            // returned as Failure instead of propagating to the caller.
            log.error(e.message ?: context.getString(R.string.something_went_wrong))
            return ApiResult.Failure(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }
}
