/*
 * Fetches transaction history over the REST API and maps the outcome to an ApiResult.
 * fetchTransactions checks that an employer is selected and that the device is online, then sends
 * a request that buildRequest derives from the optional filter. Only a successful status writes
 * the returned history to the app data cache through cacheHistory. Action-required, other
 * statuses, HTTP errors and thrown exceptions each map to their own ApiResult variant without
 * touching the cache.
 */
package transactions

import android.content.Context
import app.resources2.R
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.transactions_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionFilter
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionsRequest
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionsResponse
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import result.ApiResult

class TransactionsRepository(
    private val restApi: RestApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context,
) {

    private val TAG = TransactionsRepository::class.simpleName.toString()
    private val logger: AppLogger = AppLogger(ClaimsRepository::class.java.simpleName)

    private fun buildRequest(
        employerId: String,
        filter: TransactionFilter?
    ): TransactionsRequest {
        // A null filter or a null or empty accountId requests all accounts. For example, accountId
        // "" gives account "ALL ACCOUNTS" and accountNumber "", while accountId "123" gives
        // account null and accountNumber "123".
        val accountId = filter?.accountId
        val useAll = accountId.isNullOrEmpty()
        val accountType = if (useAll) {
            "ALL ACCOUNTS"
        } else {
            null
        }
        val accountNumber = filter?.accountId
        val filterType = filter?.transactionType
        val searchString = filter?.searchString ?: ""

        // Sort order and date bounds are fixed, so only the transaction type and search phrase
        // come from the filter, and a missing phrase is sent as an empty string.
        val advancedFilter = AdvancedFilter(
            sortOrder = "TRANSACTION DATE",
            startDate = "01/01/0001",
            endDate = "01/01/2500",
            transactionStatus = null,
            transactionType = filterType,
            searchPhrase = searchString
        )

        return TransactionsRequest(
            platform = 1,
            pageSize = 250,
            account = accountType,
            advancedFilter = advancedFilter,
            employerId = employerId,
            sessionId = appData.getSessionId(),
            accountNumber = accountNumber
        )
    }

    /**
     * A null list leaves the cache untouched, an empty list clears the currently cached list, and
     * a non-empty list replaces it.
     */
    private fun cacheHistory(list: List<*>?) {
        list?.let {
            if (it.isNotEmpty()) {
                appData.setCachedList(it as ArrayList<Any>)
            } else {
                appData.getCachedList().clear()
            }
        }
    }

    /**
     * The checks run in order and return early, so a missing employer gives ActionMessage before
     * connectivity is checked, and neither failure reaches the network call.
     */
    suspend fun fetchTransactions(filter: TransactionFilter?): ApiResult<TransactionsResponse> {
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId.orEmpty()
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }
        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_connection))
            return ApiResult.Failure(context.getString(R.string.no_internet_connection))
        }
        return try {
            val response =
                restApi.getTransactions(buildRequest(employerId = employerId, filter = filter))
            val transactionResponse = response.body()

            logger.debug(response.message())

            if (response.isSuccessful && transactionResponse != null) {
                // The body's status text is matched against string resources, and only the success
                // case caches the history before returning.
                when (transactionResponse.webSuccessFail) {
                    context.getString(R.string.web_success) -> {
                        cacheHistory(list = transactionResponse.accountDetailHistory)
                        return ApiResult.Success(data = transactionResponse)
                    }

                    context.getString(R.string.web_action_required) -> {
                        ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    }

                    else -> {
                        // For an unrecognized status, the generic error text is used when the body
                        // carries no failMessage.
                        ApiResult.Failure(
                            message = transactionResponse.failMessage
                                ?: context.getString(R.string.generic_error)
                        )
                    }
                }
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }
        } catch (e: Exception) {
            // Any exception from building the request, the call or reading the body becomes a
            // Failure instead of propagating, using its message or the generic error text.
            logger.error(e.message ?: context.getString(R.string.generic_error))
            ApiResult.Failure(
                message = e.message ?: context.getString(R.string.generic_error)
            )
        }
    }
}
