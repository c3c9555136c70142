/*
 * Wraps the payment card REST calls and turns each reply into an ApiResult of success,
 * action-required or failure. Both public methods first check connectivity, then build a
 * PaymentCardRequest with the stored session id. They map the body by comparing its webSuccessFail
 * string against string resources. A successful list fetch saves the cards in appData. A
 * successful card action waits, then refetches the list, so the stored cards follow the change.
 * Coroutine cancellation is rethrown, and any other exception becomes a Failure carrying its
 * message.
 */
package com.ixbedor.mobile30.feature.payment_cards.repository

import android.content.Context
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentCardActionResponse
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentCardRequest
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentsCardsListResponse
import com.ixbedor.mobile30.utils.AppLogger
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import network.ConnectivityChecker
import app.resources2.R
import result.ApiResult
import retrofit2.Response

class PaymentCardRepository(
    private val restApi: RestApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {
    private val tag: String = PaymentCardRepository::class.simpleName.toString()
    private val logger: AppLogger = AppLogger(PaymentCardRepository::class.java.simpleName)

    /**
     * The when is used as an expression over the enum, so it must cover every constant; adding a
     * PaymentCardAction will not compile until it is mapped to an endpoint here.
     */
    private suspend fun performAction(
        action: PaymentCardAction,
        request: PaymentCardRequest,
    ): Response<PaymentCardActionResponse> {
        return when (action) {
            PaymentCardAction.REPLACE     -> restApi.replacePaymentCard(request)
            PaymentCardAction.REPORT_LOST -> restApi.reportPaymentCard(request)
            PaymentCardAction.ACTIVATE    -> restApi.activatePaymentCard(request)
            PaymentCardAction.REMOVE      -> restApi.removePaymentCard(request)
        }
    }

    /**
     * Reached only after the body already reported web success; the payload's actionResult then
     * decides between Success and Failure.
     */
    private suspend fun processActionResponse(
        response: PaymentCardActionResponse,
        familyRootNode: String,
    ): ApiResult<PaymentCardActionResponse> {
        return if (response.payload?.actionResult!!) {
            // Wait 2 s, then refresh the stored card list.
            delay(2000)
            // The refresh result is discarded, so the action still returns Success even when
            // refetching the list fails.
            fetchPaymentCards(familyRootNode)
            ApiResult.Success(response)
        } else {
            // Uses the payload's message if present, otherwise the generic error text.
            ApiResult.Failure(response.payload?.actionMessage ?: context.getString(R.string.generic_error))
        }
    }


    suspend fun fetchPaymentCards(familyRootNode: String,): ApiResult<PaymentsCardsListResponse> {
        // Without a connection it returns a Failure before reading the session id or making any
        // request.
        if (!ConnectivityChecker.instance.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_connection))
            return ApiResult.Failure(context.getString(R.string.no_internet_connection))
        }

        try {
            val sessionId = appData.getSessionId()
            // The list request sets only jobId and sessionId; executeCardAction also sets
            // cardholderId.
            val paymentCardRequest = PaymentCardRequest(jobId = familyRootNode,
                                                        sessionId = sessionId)

            val response: Response<PaymentsCardsListResponse?> = restApi.getPaymentCardList(paymentCardRequest)

            val responseBody = response.body()

            logger.debug(response.message())

            // It needs both an HTTP success status and a non-null body; otherwise the HTTP status
            // message becomes the failure text.
            if (response.isSuccessful && responseBody != null) {
                // Matching depends on the web_success and web_action_required resources holding
                // the exact strings the server sends; any other value falls to the failure branch.
                when (responseBody.webSuccessFail) {
                    context.getString(R.string.web_success) -> {
                        // Only this branch writes to appData, so action-required and failure
                        // replies leave the stored card list unchanged.
                        appData.savePaymentCards(responseBody.cards)
                        return ApiResult.Success(responseBody)
                    }
                    context.getString(R.string.web_action_required) -> {
                        return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    }
                    else -> {
                        return ApiResult.Failure(responseBody.failMessage ?: context.getString(R.string.generic_error))
                    }
                }
            } else {
                logger.debug(response.message())
                return ApiResult.Failure(response.message())
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error))
        }
    }

    suspend fun executeCardAction(
        familyRootNode: String,
        cardId: String,
        action: PaymentCardAction,
    ): ApiResult<PaymentCardActionResponse> {
        if (!ConnectivityChecker.instance.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_connection))
            return ApiResult.Failure(context.getString(R.string.no_internet_connection))
        }

        return try {
            val sessionId = appData.getSessionId()
            val request = PaymentCardRequest(
                cardholderId  = cardId,
                jobId         = familyRootNode,
                sessionId     = sessionId,
            )
            val response = performAction(action, request)
            val responseBody = response.body()
            logger.debug(response.message())

            if (response.isSuccessful && responseBody != null) {
                when (responseBody.webSuccessFail) {
                    // The caller waits for the delay and the refresh to finish, so a successful
                    // action takes at least 2000 ms to return.
                    context.getString(R.string.web_success) -> processActionResponse(responseBody, familyRootNode)
                    context.getString(R.string.web_action_required) -> ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    else -> ApiResult.Failure(responseBody.failMessage ?: context.getString(R.string.generic_error))
                }
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error))
            ApiResult.Failure(e.message ?: context.getString(R.string.generic_error))
        }
    }

    /**
     * Each constant selects exactly one endpoint in performAction; every action sends the same
     * request shape.
     */
    enum class PaymentCardAction {
        REPLACE,
        REPORT_LOST,
        ACTIVATE,
        REMOVE,
    }
}
