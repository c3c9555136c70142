package claims.repository

import android.content.Context
import android.net.Uri
import app.dialogs.AppUtils
import app.resources2.R
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDetailsRequest
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocumentListRequest
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimsRequest
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimsResponse
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDetailsResponse
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocumentListResponse
import com.ixbedor.mobile30.feature.payments_screen.models.DocumentResponse
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import result.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ClaimsRepository(
    private val api: RestApiInterface,
    private val prefs: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {

    private val tag = ClaimsRepository::class.simpleName.toString()
    private val logger = AppLogger(ClaimsRepository::class.java.simpleName)

    /**
     * Fetches detailed claim information for the specified claim.
     *
     * This function retrieves the details for a claim associated with the currently selected employer.
     *
     * @param claim The Claim object containing the charge ID.
     * @return An [ApiResult] containing the detailed claim information if the request is successful,
     * or an error result if an exception occurs or the response body is null.
     */
    suspend fun getClaimDetails(
        claim: Claim
    ): ApiResult<ClaimDetailsResponse> {
        val employer = prefs.getSelectedEmployer()
        // A missing employer, a null id and an empty id are all treated alike. This check comes
        // before the connectivity check, so a missing employer yields ActionMessage even when
        // offline.
        val employerId = employer?.employeeId ?: ""

        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        // No request is built and the session id is not read when offline.
        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_message))
            return ApiResult.Failure(context.getString(R.string.no_internet_message))
        }

        try {
            val request = ClaimDetailsRequest(
                null,
                claim.chargeId,
                null,
                employerId,
                appData.getSessionId()
            )

            val response = api.getClaimDetails(request)

            val body = response.body()

            logger.debug(response.message())

            // A successful HTTP response with no body is reported with the HTTP status message,
            // the same as an HTTP error.
            if (response.isSuccessful && body != null) {
                // The status is matched by exact string equality against resources, so those
                // resource values must equal what the server sends in every locale.
                return when (body.webSuccessFail) {
                    context.getString(R.string.web_status_success) -> ApiResult.Success(body)
                    context.getString(R.string.web_status_action_required) -> ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    else -> ApiResult.Failure(body.failMessage ?: context.getString(R.string.generic_error_message))
                }
            } else {
                logger.debug(response.message())
                return ApiResult.Failure(response.message())
            }
        } catch (e: Exception) {
            // The exception message is returned to the caller as the failure text. The generic
            // message is used only when the exception has none.
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }
    }

    /**
     * Retrieves a list of documents associated with a specific claim.
     *
     * This function fetches documents linked to a given claim for the currently selected employer.
     *
     * @param claim The Claim object containing the charge ID.
     * @return An [ApiResult] containing the ClaimDocumentListResponse if successful, or an error result if an exception occurs.
     */
    suspend fun getClaimDocuments(
        claim: Claim
    ): ApiResult<ClaimDocumentListResponse> {
        val employer = prefs.getSelectedEmployer()
        val employerId = employer?.employeeId ?: ""

        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_message))
            return ApiResult.Failure(context.getString(R.string.no_internet_message))
        }

        try {
            // A null chargeId or a value that toInt cannot parse throws here and comes back as a
            // Failure holding the exception message.
            val request = ClaimDocumentListRequest(
                claimId = AppUtils.extractValueFromKey(claim.chargeId!!).toInt(),
                jobId = employerId,
                sessionId = appData.getSessionId()
            )

            val response = api.getClaimDocumentsList(request)

            val body = response.body()

            logger.debug(response.message())

            if (response.isSuccessful && body != null) {
                return when (body.webSuccessFail) {
                    context.getString(R.string.web_status_success) -> ApiResult.Success(body)
                    context.getString(R.string.web_status_action_required) -> ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    else -> ApiResult.Failure(body.failMessage ?: context.getString(R.string.generic_error_message))
                }
            } else {
                logger.debug(response.message())
                return ApiResult.Failure(response.message())
            }
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }
    }

    /**
     * Fetches a list of claims for the currently selected employer based on the advanced filter criteria.
     *
     * This function retrieves claims associated with the specified employer ID, applying filters
     * defined in the provided AdvancedFilter object.
     *
     * @param advancedFilter The filter criteria to apply when fetching claims.
     * @return An [ApiResult] containing the list of claims if successful, or an error result if an exception occurs.
     */
    suspend fun getClaims(
        advancedFilter: AdvancedFilter?
    ): ApiResult<ClaimsResponse> {
        val employer = prefs.getSelectedEmployer()
        val employerId = employer?.employeeId ?: ""

        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_message))
            return ApiResult.Failure(context.getString(R.string.no_internet_message))
        }

        try {
            // The values 1 and 250 are fixed, so every call sends the same values whatever the
            // filter holds.
            val request = ClaimsRequest(
                1,
                250,
                null,
                advancedFilter,
                employerId,
                appData.getSessionId()
            )

            val response = api.getClaims(request)

            val body = response.body()

            logger.debug(response.message())

            if (response.isSuccessful && body != null) {
                return when (body.webSuccessFail) {
                    context.getString(R.string.web_status_success) -> ApiResult.Success(body)
                    context.getString(R.string.web_status_action_required) -> ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                    else -> ApiResult.Failure(body.failMessage ?: context.getString(R.string.generic_error_message))
                }
            } else {
                logger.debug(response.message())
                return ApiResult.Failure(response.message())
            }
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }
    }

    /**
     * Submits documents to the provider for a specific claim.
     *
     * This function checks the employer ID and connectivity, constructs the form data, makes the API call,
     * deletes the uploaded files and handles the response.
     *
     * @param claimId The ID of the claim.
     * @param chargeId The ID of the charge.
     * @param listOfFiles An ArrayList of URIs pointing to the files to be uploaded.
     * @return An [ApiResult] object indicating the result of the operation.
     * Possible return values include:
     * - [ApiResult.Success]: If the document submission is successful.
     * - [ApiResult.Failure]: If there's an error during the submission process.
     * - [ApiResult.ActionMessage]: If there's a specific action message to be displayed to the user.
     *
     * @see ApiResult
     * @see buildFormData
     */

    suspend fun submitProviderDocuments(
        claimId: String,
        chargeId: String,
        listOfFiles: ArrayList<Uri>
    ): ApiResult<DocumentResponse> {
        val employer = prefs.getSelectedEmployer()
        val employerId = employer?.employeeId ?: ""

        if (employerId.isEmpty()) {
            logger.error("Employer ID is empty")
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        }

        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(context.getString(R.string.no_internet_message))
            return ApiResult.Failure(context.getString(R.string.no_internet_message))
        }

        try {
            val multipartBody = buildFormData(claimId, chargeId, employerId, listOfFiles)

            val response = api.payProviderDocumentSubmit(multipartBody)

            val body = response.body()

            logger.debug(response.message())

            // Unlike the other calls, the HTTP status and a null body are not checked first. A
            // null body or an unlisted status falls to the last branch, which returns the generic
            // error message when failMessage is absent. Files are deleted only after a successful
            // upload; after a failed one, or if buildFormData or the call throws, they are kept.
            return when (body?.webSuccessFail) {
                context.getString(R.string.web_status_success) -> {
                    listOfFiles.forEach { uri ->
                        AppUtils.deleteUploadedFile(uri)
                    }
                    ApiResult.Success(body)
                }
                context.getString(R.string.web_status_action_required) -> ApiResult.ActionMessage(context.getString(R.string.action_required_message))
                // Both upload statuses, and the upload error status below, become a Failure
                // carrying the server's failMessage.
                context.getString(R.string.web_status_upload_failed), context.getString(R.string.web_status_upload_rejected) -> ApiResult.Failure(
                    body.failMessage ?: context.getString(R.string.generic_error_message)
                )

                context.getString(R.string.web_status_upload_error) -> {
                    ApiResult.Failure(
                        body.failMessage ?: context.getString(R.string.generic_error_message)
                    )
                }

                else -> ApiResult.Failure(body?.failMessage ?: context.getString(R.string.generic_error_message))
            }
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }
    }

    /**
     * Constructs a MultipartBody object to be used for submitting claim-related documents and information.
     *
     * This private function creates a multipart form data request that includes various claim-related
     * parameters and file attachments.
     *
     * @param claimId The unique identifier for the claim.
     * @param chargeId The unique identifier for the specific charge within the claim.
     * @param employerId The ID of the employer associated with the claim.
     * @param listOfFiles An ArrayList of URIs pointing to the files to be uploaded.
     * @return A MultipartBody object containing all the necessary form data for the API request.
     */

    private fun buildFormData(
        claimId: String,
        chargeId: String,
        employerId: String,
        listOfFiles: ArrayList<Uri>
    ): MultipartBody {
        // Several files go under an array key, a single one under "file"
        val multipartKey = if (listOfFiles.size > 1) "files[]" else "file"
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Every submission sends "1" for this field along with the claim, charge, employee and
        // session fields.
        builder.addFormDataPart("jsonResponses", "1")
        builder.addFormDataPart("claimId", claimId)
        builder.addFormDataPart("chargeId", chargeId)
        builder.addFormDataPart("cycEmployeeId", employerId)
        builder.addFormDataPart("sessionId", appData.getSessionId())

        // An empty list adds no file parts and still builds a valid form with only the fields
        // above.
        listOfFiles.forEach { fileUri ->
            val displayName = AppUtils.getDisplayName(fileUri, context) ?: "resource-"
            val bytes = AppUtils.readBytes(fileUri, context)
            // A null result from readBytes throws here and is caught by submitProviderDocuments,
            // which returns a Failure. Offset 0 and bytes.size send the whole array.
            val requestBody = bytes!!.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull(),
                0,
                bytes.size
            )
            builder.addFormDataPart(multipartKey, displayName, requestBody)
        }
        return builder.build()
    }
}
