/*
 * Checks whether products are eligible through the REST API and turns every outcome into an
 * ApiResult. checkEligibility returns a Failure right away when the device is offline. Otherwise
 * it calls the item-code or item-name endpoint, chosen by a flag. It then compares the body's
 * webSuccessFail field with localized status strings to pick Success, ActionMessage or Failure.
 * Unsuccessful responses, empty bodies and thrown exceptions also end as Failure, carrying the
 * HTTP message or the exception text.
 */
package app.eligible

import android.content.Context
import app.resources2.R
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerRequest
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerResponse
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import result.ApiResult

class EligibleScannerRepository(
    private val restApi: RestApiInterface,
    private val appData: AppDataStore,
    private val context: Context
) {
    private val tag = EligibleScannerRepository::class.simpleName.toString()
    private val logger = AppLogger(EligibleScannerRepository::class.java.simpleName)

    suspend fun checkEligibility(
        request: EligibleScannerRequest,
        scannerUseItemCode: Boolean
    ): ApiResult<EligibleScannerResponse> {

        if (!ConnectivityChecker.isConnected(context)) {
            logger.error(this.context.getString(R.string.no_internet_connection))
            return ApiResult.Failure(this.context.getString(R.string.no_internet_connection))
        }

        try {
            // When true the request is looked up by item code, otherwise by item name; both
            // endpoints take the same request object.
            val response = if (scannerUseItemCode){
                restApi.getEligibilityScannerProductsByItemCode(request)
            } else {
                restApi.getEligibilityScannerProductsByItemName(request)
            }

            val responseBody = response.body()
            logger.debug(response.message())

            // A successful HTTP status with a null body takes the else branch and is reported as a
            // Failure with the HTTP message.
            if (response.isSuccessful && responseBody != null) {
                // Check the 'status' from the body for success
                if (responseBody.webSuccessFail == context.getString(R.string.status_success)) {
                    return ApiResult.Success(responseBody)
                }
                // Status that is answered with an action message instead of a failure
                else if (responseBody.webSuccessFail == context.getString(R.string.status_action)){
                    return ApiResult.ActionMessage(this.context.getString(R.string.action_message))
                }
                else {
                    // The server's failMessage is used when present, otherwise the generic error
                    // text.
                    val errorMessage = responseBody.failMessage ?: context.getString(R.string.generic_error)
                    return ApiResult.Failure(errorMessage)
                }
            } else {
                logger.debug(response.message())
                return ApiResult.Failure( response.message())
            }

        } catch (e: Exception) {
            // Exceptions from the call or from reading the response become a Failure, with the
            // generic text when the exception has no message.
            logger.error(e.message ?: context.getString(R.string.generic_error))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error))
        }
    }
}
