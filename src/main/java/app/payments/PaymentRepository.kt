/*
 * Wraps the payment screen's network calls: one SOAP call that fetches service categories and
 * three REST calls for the pay-provider flow (prefill, bill submit, document upload). Each public
 * method first requires a non-empty employee id from the selected employer and then a live
 * connection. It then maps the server's webSuccessFail string, compared against localized resource
 * strings, into ApiResult Success, ActionMessage or Failure. Anything thrown inside the try block
 * becomes a Failure carrying the exception message. submitDocuments takes the response of an
 * earlier prefill or submit and reads claimId and chargeId from it.
 */
package app.payments

import android.content.Context
import app.dialogs.AppUtils
import app.resources2.R
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.api.SoapApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderRequest
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderResponse
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryBody
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryHeader
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryReqEnv
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryRequest
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategorySecurity
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceCategoryUsernameToken
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import dates.DateFormatUtils
import result.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Handles the service category and Pay Provider API calls.
 */
class PaymentRepository(
    private val restApi: RestApiInterface,
    private val soapApi: SoapApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {
    private val tag: String = PaymentRepository::class.simpleName.toString()
    /**
     * Logger tagged with the class's simple name; it receives every error and debug line below.
     */
    private val logger = AppLogger(PaymentRepository::class.java.simpleName)

    // ─── Service Types (Service Category API) ────────────────────────────────

    suspend fun fetchServiceTypes(
        requestType: String
    ): ApiResult<ArrayList<ServiceType>> {
        // Reads employeeId of the selected employer, and is empty when no employer is selected or
        // its id is null. A missing id yields ActionMessage, the same outcome as a logoff status,
        // not Failure.
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
        }
        // Runs after the id check, so with no employer and no network the caller sees
        // ActionMessage, not the internet error.
        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.msg_str_error_internet))
            return ApiResult.Failure(context.getString(R.string.msg_str_error_internet))
        }

        return try {
            // Builds the envelope from the inside out: the username token goes into security,
            // security into the header, and header plus body into the request envelope.
            val username = ServiceCategoryUsernameToken()
            val security = ServiceCategorySecurity(usernameToken = username)
            val header = ServiceCategoryHeader(security = security)
            // The requestType argument is sent as the dateOfService field, and the session id
            // comes from AppDataStore on every call.
            val body = ServiceCategoryBody(
                ServiceCategoryRequest(
                    dateOfService = requestType,
                    cycEmployeeId = employerId,
                    sessionId = appData.getSessionId()
                )
            )
            val soapResponse = soapApi.getServiceCategories(
                ServiceCategoryReqEnv(a_header = header, b_body = body)
            )
            // soapResponse.message() is the HTTP status text, which is also what the caller gets
            // as the Failure text below.
            logger.debug(soapResponse.message())
            val responseBody = soapResponse.body()

            // A non-2xx status or an empty body both end as Failure with the HTTP status text,
            // before any webSuccessFail check.
            if (soapResponse.isSuccessful && responseBody != null) {
                logger.debug(responseBody.toString())
                // A null anywhere on this chain gives a null status, which matches neither
                // resource string and falls to the generic error Failure.
                val webStatus = responseBody.body?.serviceTypeResponse?.status?.webSuccessFail
                if (webStatus == context.getString(R.string.str_success)) {
                    // The list is copied into a new ArrayList for the store, while the Success
                    // result hands back the response's own list through a cast.
                    val serviceTypes = ArrayList(
                        responseBody.body?.serviceTypeResponse?.serviceTypes!!
                    )
                    // The service types are cached in AppDataStore only on success, so a failed
                    // fetch leaves any earlier cached list as it was.
                    appData.setServiceTypes(serviceTypes)
                    ApiResult.Success(
                        responseBody.body?.serviceTypeResponse?.serviceTypes!! as ArrayList<ServiceType>
                    )
                } else if (webStatus == context.getString(R.string.str_fail_logoff)) {
                    ApiResult.ActionMessage(
                        context.getString(R.string.msg_msgTryAgainLater)
                    )
                } else {
                    ApiResult.Failure(context.getString(R.string.str_error))
                }
            } else {
                logger.debug(soapResponse.message())
                ApiResult.Failure(soapResponse.message())
            }
        } catch (ex: Exception) {
            // An exception with no message falls back to the generic error string, so a Failure
            // always has text.
            val message = ex.message ?: context.getString(R.string.str_error)
            logger.error(message)
            ApiResult.Failure(message)
        }
    }

    // ─── Prefill ──────────────────────────────────────────────────────────────

    suspend fun prefillPayProvider(
        payProviderData: PayProviderData
    ): ApiResult<PayProviderResponse> {
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
        }
        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.msg_str_error_internet))
            return ApiResult.Failure(context.getString(R.string.msg_str_error_internet))
        }

        return try {
            // Mode 1 becomes claimSubmitOption in the request. submitBill sends 2 through the same
            // builder, and these two methods differ in nothing else but the endpoint.
            val request = buildPayProviderRequest(
                data = payProviderData,
                employerId = employerId,
                requestType = 1 // prefill mode
            )
            // A required field missing from payProviderData throws inside buildPayProviderRequest,
            // so the call is never made and the catch returns Failure.
            val response = restApi.payProviderPrefill(request)
            logger.debug(response.message())
            val body = response.body()

            if (response.isSuccessful && body != null) {
                val webStatus = body.webSuccessFail
                // Branches are compared in order against resource strings read at call time, so
                // the match follows whatever the current locale's strings hold.
                when (webStatus) {
                    context.getString(R.string.str_success) -> ApiResult.Success(body)
                    context.getString(R.string.str_fail_logoff) ->
                        ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
                    // An explicit fail prefers legalText, then failMessage, then webFailException.
                    // For example, legalText null and failMessage "X" gives Failure("X"). Any
                    // other unrecognized status skips legalText entirely.
                    context.getString(R.string.str_fail) ->
                        ApiResult.Failure(
                            body.legalText ?: body.failMessage ?: body.webFailException
                            ?: context.getString(R.string.str_error)
                        )
                    else -> ApiResult.Failure(
                        body.failMessage ?: body.webFailException ?: context.getString(R.string.str_error)
                    )
                }
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }
        } catch (ex: Exception) {
            val message = ex.message ?: context.getString(R.string.str_error)
            logger.error(message)
            ApiResult.Failure(message)
        }
    }

    // ─── Submit Bill ──────────────────────────────────────────────────────────

    suspend fun submitBill(
        payProviderData: PayProviderData
    ): ApiResult<PayProviderResponse> {
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
        }
        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.msg_str_error_internet))
            return ApiResult.Failure(context.getString(R.string.msg_str_error_internet))
        }

        return try {
            // The response mapping below is the same as in prefillPayProvider, including the order
            // of the fallback messages.
            val request = buildPayProviderRequest(
                data = payProviderData,
                employerId = employerId,
                requestType = 2 // submit mode
            )
            val response = restApi.payProviderBillSubmit(request)
            logger.debug(response.message())
            val body = response.body()

            if (response.isSuccessful && body != null) {
                val webStatus = body.webSuccessFail
                when (webStatus) {
                    context.getString(R.string.str_success) -> ApiResult.Success(body)
                    context.getString(R.string.str_fail_logoff) ->
                        ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
                    // As in prefill, only the explicit fail status consults legalText before the
                    // other messages.
                    context.getString(R.string.str_fail) ->
                        ApiResult.Failure(
                            body.legalText ?: body.failMessage ?: body.webFailException
                            ?: context.getString(R.string.str_error)
                        )
                    else -> ApiResult.Failure(
                        body.failMessage ?: body.webFailException ?: context.getString(R.string.str_error)
                    )
                }
            } else {
                logger.debug(response.message())
                ApiResult.Failure(response.message())
            }
        } catch (ex: Exception) {
            val message = ex.message ?: context.getString(R.string.str_error)
            logger.error(message)
            ApiResult.Failure(message)
        }
    }

    // ─── Submit Documents ─────────────────────────────────────────────────────

    suspend fun submitDocuments(
        payProviderData: PayProviderResponse,
        payProviderDatos: PayProviderData
    ): ApiResult<PayProviderResponse> {
        val employerId = appSharedPref.getSelectedEmployer()?.employeeId ?: ""
        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
        }
        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.msg_str_error_internet))
            return ApiResult.Failure(context.getString(R.string.msg_str_error_internet))
        }

        return try {
            // No documents needed → return success immediately
            if (payProviderDatos.mReceiptsOptional.isEmpty()) {
                return ApiResult.Success(payProviderData)
            }

            // Determine whether file name key is "file" or "files[]"
            val fileKey = if (payProviderDatos.mReceiptsOptional.size > 1) "files[]" else "file"

            // The form carries jsonResponses "1", the claim and charge ids from the earlier
            // response, the employee id and the session id. A null claimId or chargeId throws here
            // and is turned into Failure by the catch.
            val multiBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("jsonResponses", "1")
                .addFormDataPart("claimId", payProviderData.claimId!!)
                .addFormDataPart("chargeId", payProviderData.chargeId!!)
                .addFormDataPart("cycEmployeeId", employerId)
                .addFormDataPart("sessionId", appData.getSessionId())

            for (uri in payProviderDatos.mReceiptsOptional) {
                // The part's filename is the URI's display name, with the fixed fallback used when
                // none resolves.
                val displayName = AppUtils.getDisplayName(uri, context)
                    ?: "resource-"
                // Each file is read whole into memory. Offset 0 and length bytes.size send the
                // full array as the part body.
                val bytes = AppUtils.readBytes(uri, context)
                multiBody.addFormDataPart(
                    fileKey,
                    displayName,
                    bytes!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0, bytes.size)
                )
            }

            // The receipt files are deleted only once this call returns a success status. If it
            // throws, or a part fails to build, control jumps to the catch and the files stay.
            val response = restApi.payProviderDocumentSubmit(multiBody.build())
            // Unlike the other calls, isSuccessful is not checked here: a missing body makes the
            // status null and lands in the else branch.
            logger.debug(response.message())
            val body = response.body()

            when (body?.webSuccessFail) {
                // Success returns the prefill/submit response that was passed in, not the upload
                // reply, so claimId and chargeId carry through. Uploaded files are deleted here.
                context.getString(R.string.str_success) -> {
                    payProviderDatos.mReceiptsOptional.forEach { uri ->
                        AppUtils.deleteUploadedFile(uri)
                    }
                    ApiResult.Success(payProviderData)
                }
                // Logoff and every other status leave the receipt files in place, since deletion
                // happens only in the success branch.
                context.getString(R.string.str_fail_logoff) ->
                    ApiResult.ActionMessage(context.getString(R.string.msg_msgTryAgainLater))
                else ->
                    ApiResult.Failure(body?.failMessage ?: context.getString(R.string.str_error))
            }
        } catch (ex: Exception) {
            // Errors from reading URIs, building parts or the network call all end here as
            // Failure, and no file is deleted.
            val message = ex.message ?: context.getString(R.string.str_error)
            logger.error(message)
            ApiResult.Failure(message)
        }
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private fun buildPayProviderRequest(
        data: PayProviderData,
        employerId: String,
        requestType: Int
    ): PayProviderRequest {
        // Optional text fields that are null or empty are sent as "", payToId may stay null, and
        // the amount is sent via toString. jobId carries the employee id, and the session id is
        // read fresh on each build.
        return PayProviderRequest(
            claimSubmitOption = requestType,
            serviceForId = data.serviceFor?.id!!,
            dateOfService = DateFormatUtils.format(data.serviceDate!!),
            vendorName = data.selectedProvider?.name!!,
            claimAmount = data.expenseAmount.toString(),
            description = if (data.mDescriptionOptional.isNullOrEmpty()) "" else data.mDescriptionOptional!!,
            payToId = data.selectedProvider?.payeeId,
            serviceTypeId = data.serviceType?.id!!,
            accountInvoiceNumber = if (data.mInvoiceOptional.isNullOrEmpty()) "" else data.mInvoiceOptional!!,
            checkMemo = if (data.mMemoOptional.isNullOrEmpty()) "" else data.mMemoOptional!!,
            sessionId = appData.getSessionId(),
            jobId = employerId
        )
    }

}
