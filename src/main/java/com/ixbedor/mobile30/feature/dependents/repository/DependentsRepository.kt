/*
 * Wraps the dependents and card-holder REST calls so that callers get an ApiResult instead of a
 * raw Retrofit response. Each public call checks its preconditions (selected employer, network),
 * builds a request carrying the stored session id, and maps the HTTP outcome and the body's
 * webSuccessFail string to Success, ActionMessage or Failure. saveDependent picks its endpoint
 * through sendUpdate and reads the reply through checkUpdateResponse. A successful ADD calls
 * fetchDependents, which then caches a non-empty list in AppDataStore.
 */
package com.ixbedor.mobile30.feature.dependents.repository

import android.content.Context
import app.resources2.R
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.models.DependentUpdateRequest
import com.ixbedor.mobile30.feature.dependents.models.DependentUpdateResponse
import com.ixbedor.mobile30.feature.dependents.models.DependentsListRequest
import com.ixbedor.mobile30.feature.payment_cards.models.AddCardHolderRequest
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentCardActionResponse
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import result.ApiResult
import retrofit2.Response

class DependentsRepository(
    private val restApi: RestApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {

    /**
     * Chooses which endpoint sendUpdate calls, and whether checkUpdateResponse reloads the
     * dependents list after a success.
     */
    enum class DependentAction {
        ADD, EDIT, DELETE
    }

    private val tag: String = DependentsRepository::class.simpleName.toString()
    private val logger = AppLogger(DependentsRepository::class.java.simpleName)
    /**
     * Unlike the dependent calls, this one checks only connectivity and not the selected employer.
     * The whole response body is returned on success.
     */
    suspend fun addCardHolder(
        actionStatus: String,
        type: String
    ): ApiResult<PaymentCardActionResponse> {
        // check connectivity
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.no_network_error))
            return ApiResult.Failure(context.getString(R.string.no_network_error))
        }

        // The try covers the session lookup, the network call and the body parsing, so any
        // exception thrown there comes back as a Failure carrying the exception message.
        return try {
            val sessionId = appData.getSessionId()
            // The arguments are positional: type comes first and actionStatus second, which is the
            // reverse of this method's parameter order.
            val payload = AddCardHolderRequest(
                type,
                actionStatus,
                sessionId
            )

            val response = restApi.addPaymentCardHolder(
                payload
            )

            val body = response.body()
            logger.debug(response.message())

            // A non-2xx status or a null body skips the status check and returns a Failure with
            // the HTTP status message.
            if (response.isSuccessful && body != null) {
                // The when branch compares with plain equality, so the status match is
                // case-sensitive here. checkUpdateResponse ignores case instead.
                when (body.webSuccessFail) {
                    context.getString(R.string.success_status) -> ApiResult.Success(body)
                    context.getString(R.string.action_required) -> ApiResult.ActionMessage(
                        context.getString(
                            R.string.action_required_message
                        )
                    )

                    else -> ApiResult.Failure(
                        body.failMessage
                            ?: context.getString(R.string.unknown_error)
                    )
                }
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }

        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.unknown_error))
            ApiResult.Failure(e.message ?: context.getString(R.string.unknown_error))
        }
    }

    /**
     * The selected employer's employeeId is sent as jobId. If there is no selected employer or the
     * id is empty, the method returns ActionMessage before any network check or request.
     */
    suspend fun fetchDependents(): ApiResult<ArrayList<Dependent>> {
        // check employerId
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        // check connectivity
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.no_network_error))
            return ApiResult.Failure(context.getString(R.string.no_network_error))
        }

        return try {
            val sessionId = appData.getSessionId()
            // includeEmployee is set to true on every list request.
            val payload = DependentsListRequest(
                includeEmployee = true,
                jobId = employerId,
                sessionId = sessionId
            )

            val response = restApi.getDependentsList(
                payload
            )

            val body = response.body()
            logger.debug(response.message())

            if (response.isSuccessful && body != null) {
                logger.debug(body.toString())
                when (body.webSuccessFail) {
                    context.getString(R.string.success_status) -> {
                        // The cache is written only on this success branch, so failed or
                        // action-required responses leave the cached list untouched.
                        cacheDependents(body.dependents)
                        ApiResult.Success(body.dependents)
                    }

                    context.getString(R.string.action_required) -> ApiResult.ActionMessage(
                        context.getString(
                            R.string.action_required_message
                        )
                    )

                    else -> ApiResult.Failure(
                        body.failMessage
                            ?: context.getString(R.string.unknown_error)
                    )
                }
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }

        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.unknown_error))
            ApiResult.Failure(e.message ?: context.getString(R.string.unknown_error))
        }
    }

    /**
     * The when is exhaustive over DependentAction, so a new action constant must get its own
     * endpoint branch here. All three endpoints share the same request and response types.
     */
    private suspend fun sendUpdate(
        action: DependentAction,
        request: DependentUpdateRequest
    ): Response<DependentUpdateResponse> {
        return when (action) {
            DependentAction.ADD -> restApi.addDependent(request)
            DependentAction.EDIT -> restApi.editDependent(request)
            DependentAction.DELETE -> restApi.deleteDependent(request)
        }
    }

    /**
     * Checks status on two levels, both ignoring case. For example, webSuccessFail "success" with
     * resultStatus "success" gives Success. The same webSuccessFail with any other resultStatus
     * gives Failure with resultErrorMessage. An action_required webSuccessFail gives
     * ActionMessage, and anything else gives Failure with failMessage.
     */
    private suspend fun checkUpdateResponse(
        body: DependentUpdateResponse,
        action: DependentAction,
    ): ApiResult<DependentUpdateResponse> {
        return if (body.webSuccessFail.equals(
                context.getString(R.string.success_status), true
            ) && body.resultStatus.equals(context.getString(R.string.success_result), true)
        ) {
            // refresh the cached dependents after a new one was added
            if (action == DependentAction.ADD)
                // The refresh runs before Success is returned, so the caller waits for it. Its
                // result is discarded, so a failed refresh does not change the ADD outcome.
                fetchDependents()
            ApiResult.Success(body)
        } else if (body.webSuccessFail.equals(
                context.getString(R.string.success_status), true
            ) && !body.resultStatus.equals(context.getString(R.string.success_result), true)
        ) {
            ApiResult.Failure(body.resultErrorMessage ?: context.getString(R.string.unknown_error))
        } else if (body.webSuccessFail.equals(context.getString(R.string.action_required), true)) {
            ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        } else {
            ApiResult.Failure(body.failMessage ?: context.getString(R.string.unknown_error))
        }
    }

    /**
     * Uses the same employer and connectivity gates as fetchDependents. The dependent is sent with
     * the employer id as jobId to whichever endpoint the action selects.
     */
    internal suspend fun saveDependent(
        action: DependentAction, dependent: Dependent, updateCache: Boolean
    ): ApiResult<DependentUpdateResponse> {
        // check employerId
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        // check connectivity
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.no_network_error))
            return ApiResult.Failure(context.getString(R.string.no_network_error))
        }

        return try {
            val sessionId = appData.getSessionId()
            val payload = DependentUpdateRequest(
                dependent = dependent, jobId = employerId, sessionId = sessionId
            )

            // Errors thrown by the chosen endpoint are caught by the surrounding try.
            val response = sendUpdate(action, payload)

            val body = response.body()
            logger.debug(response.message())

            if (response.isSuccessful && body != null) {
                logger.debug(body.toString())
                // Only a 2xx response with a non-null body reaches the two-level status check.
                checkUpdateResponse(body, action)
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }

        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.unknown_error))
            ApiResult.Failure(e.message ?: context.getString(R.string.unknown_error))
        }
    }

    /**
     * Only a non-null, non-empty list replaces the cache. An empty list from the server leaves the
     * previously cached dependents in place.
     */
    private fun cacheDependents(dependents: ArrayList<Dependent>?) {
        if (dependents != null) {
            if (dependents.isNotEmpty())
                appData.setDependents(dependents)
        }
    }
}
