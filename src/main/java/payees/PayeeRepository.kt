/*
 * Adds a payee and fetches the payee list through the SOAP API, turning every outcome into an
 * ApiResult. Both public calls first require a non-empty employee id from the selected employer
 * and an available network. Each then builds a request that carries the stored session id and that
 * id. A call succeeds only when the HTTP response is successful, has a body, and its status text
 * equals the success string resource. An action-required status maps to ActionMessage, while other
 * statuses, HTTP errors and exceptions map to Failure. Successful results are also written to the
 * app data store.
 */
package payees

import android.content.Context
import app.resources2.R
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.api.SoapApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.payees.models.AddPayeeBody
import com.ixbedor.mobile30.feature.payees.models.AddPayeeHeader
import com.ixbedor.mobile30.feature.payees.models.AddPayeeRequest
import com.ixbedor.mobile30.feature.payees.models.AddPayeeSecurity
import com.ixbedor.mobile30.feature.payees.models.AddPayeeUsernameToken
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.feature.payees.models.PayeeRequest
import com.ixbedor.mobile30.feature.payees.models.PayeesBody
import com.ixbedor.mobile30.feature.payees.models.PayeesHeader
import com.ixbedor.mobile30.feature.payees.models.PayeesPrefillResponse
import com.ixbedor.mobile30.feature.payees.models.PayeesRequest
import com.ixbedor.mobile30.feature.payees.models.PayeesSecurity
import com.ixbedor.mobile30.feature.payees.models.PayeesUsernameToken
import com.ixbedor.mobile30.feature.payees.models.PrefillRequest
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import result.ApiResult

class PayeeRepository(
    private val restApi: RestApiInterface,
    private val soapApi: SoapApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context,
) {
    private val tag = PayeeRepository::class.simpleName.toString()
    private val logger = AppLogger(PayeeRepository::class.java.simpleName)

    suspend fun addPayee(payee: Payee): ApiResult<Payee> {
        // A missing selected employer and a missing employeeId both become "", so a single isEmpty
        // check covers both and returns ActionMessage before any network work.
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        // The connectivity check runs before the try block, so when offline no request is built
        // and the session id is not read.
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.no_internet_message))
            return ApiResult.Failure(context.getString(R.string.no_internet_message))
        }
        return try {

            // The header nests a default username token inside the security element, built fresh
            // for each call.
            val usernameToken = AddPayeeUsernameToken()
            val security = AddPayeeSecurity(usernameToken)
            val header = AddPayeeHeader(security)

            val request = PayeeRequest(
                name = payee.name,
                address1 = payee.address1,
                address2 = payee.address2,
                city = payee.city,
                state = payee.state,
                zipcode = payee.zipcode,
                sessionId = appData.getSessionId(),
                cycEmployeeId = employerId
            )
            val body = AddPayeeBody(request)

            val addPayee = AddPayeeRequest(header, body)
            // Anything thrown while sending or parsing is caught below and becomes a Failure.
            val response = soapApi.addNewPayee(addPayee)
            logger.debug(response.message())
            val data = response.body()
            if (response.isSuccessful && data != null) {
                logger.debug(data.toString())
                // With the null-safe chain, a missing body, response or status gives null, which
                // matches neither status string and falls through to the final else.
                val status = data.body?.payeeResponse?.status?.webSuccessFail
                if (status == context.getString(R.string.status_success)) {
                    // The server-assigned id is written into the caller's own Payee object, which
                    // is then stored and returned.
                    payee.payeeId = data.body!!.payeeResponse!!.payeeId
                    // The payee is added to local data only after the server reports success.
                    appData.addPayee(payee)
                    ApiResult.Success(payee)
                } else if (status == context.getString(R.string.status_action_required)) {
                    ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                } else {
                    // The server's failMessage is shown, else the raw status text; the generic
                    // message only when neither came back.
                    val message = data.body?.payeeResponse?.failMessage ?: data.body?.payeeResponse?.status?.webSuccessFail
                        ?: context.getString(R.string.generic_error_message)
                    ApiResult.Failure(message)
                }
            } else {
                // On a non-successful response or an empty body, the HTTP response message is
                // returned as is, without the generic fallback.
                logger.debug(response.message())
                val errorMessage = response.message()
                ApiResult.Failure(errorMessage)

            }
        } catch (e: Exception) {
            // An exception with no message falls back to the generic error text, both in the log
            // and in the Failure.
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }
    }

    suspend fun getPayees(): ApiResult<PayeesPrefillResponse> {
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.no_internet_message))
            return ApiResult.Failure(context.getString(R.string.no_internet_message))
        }
        return try {
            // The request has the same header shape as in addPayee, but its body is a prefill
            // request.
            val request = createPayeesRequest(employerId)

            val response = soapApi.getPayees(request)
            logger.debug(response.message())
            val data = response.body()
            if (response.isSuccessful && data != null) {
                logger.debug(data.body.toString())
                val status = data.body?.prefillResponse?.status?.webSuccessFail
                if (status == context.getString(R.string.status_success)) {
                    // The cache is refreshed only on a success status, before the whole prefill
                    // response is returned to the caller.
                    val payees = data.body?.prefillResponse?.payees
                    cachePayees(payees)
                    ApiResult.Success(data.body?.prefillResponse!!)
                } else if (status == context.getString(R.string.status_action_required)) {
                    ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                } else {
                    // Unlike addPayee, no failMessage is read here, so only the raw status text or
                    // the generic message is returned.
                    val message = data.body?.prefillResponse?.status?.webSuccessFail
                        ?: context.getString(R.string.generic_error_message)
                    ApiResult.Failure(message)
                }
            } else {
                logger.debug(response.message())
                val errorMessage = response.message()
                ApiResult.Failure(errorMessage)

            }
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }
    }

    private fun createPayeesRequest(employerId: String): PayeesRequest {
        return PayeesRequest(
            a_header = PayeesHeader(security = PayeesSecurity(payeesUsernameToken = PayeesUsernameToken())),
            b_body = PayeesBody(
                PrefillRequest(
                    sessionId = appData.getSessionId(),
                    cycEmployeeId = employerId
                )
            )
        )
    }

    private fun cachePayees(list: List<Payee>?) {
        // A null or empty list leaves the stored payees unchanged, so an empty server list does
        // not clear the earlier cache.
        if (!list.isNullOrEmpty())
            appData.setPayees(list as ArrayList<Payee>)
    }
}
