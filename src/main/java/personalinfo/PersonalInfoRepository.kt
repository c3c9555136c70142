/*
 * Sends a user's new email and mobile number to the SOAP profile-update service and turns the
 * reply into an ApiResult. updatePersonalInfo checks connectivity, nests the update inside a
 * header-and-body request, calls the service, and passes a successful body to toResult for
 * classification. Every failure path, including thrown exceptions, comes back as ApiResult.Failure
 * rather than propagating.
 */
package personalinfo

import android.content.Context
import app.resources2.R
import com.ixbedor.mobile30.api.RestApiInterface
import com.ixbedor.mobile30.api.SoapApiInterface
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateSecurity
import com.ixbedor.mobile30.feature.login_screen.models.CardValidateUsernameToken
import com.ixbedor.mobile30.feature.personal_information.models.PersonalInfoHeader
import com.ixbedor.mobile30.feature.personal_information.models.PersonalInfoRequest
import com.ixbedor.mobile30.feature.personal_information.models.PersonalInfoRequestBody
import com.ixbedor.mobile30.feature.personal_information.models.PersonalInfoResponse
import com.ixbedor.mobile30.feature.personal_information.models.ProfileUpdateRequest
import com.ixbedor.mobile30.feature.personal_information.models.ProfileUpdateResponse
import com.ixbedor.mobile30.utils.AppLogger
import network.ConnectivityChecker
import result.ApiResult
import retrofit2.Response

class PersonalInfoRepository (
    private val restApi: RestApiInterface,
    private val soapApi: SoapApiInterface,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) {

    private val tag = PersonalInfoRepository::class.simpleName.toString()
    private val logger = AppLogger(PersonalInfoRepository::class.java.simpleName)

    /**
     * Success needs all three conditions: the status equals the success string and both the email
     * and mobile results equal "S", each compared ignoring case.
     */
    private fun toResult(response: PersonalInfoResponse): ApiResult<ProfileUpdateResponse> {
        if (response.body?.profileUpdateResponse?.status?.webSuccessFail.equals(context.getString(R.string.status_success), true) &&
            response.body?.profileUpdateResponse?.addEmailResult!!.equals("S", true) &&
            response.body?.profileUpdateResponse?.addMobileNumberResult!!.equals("S", true)){
            return ApiResult.Success(response.body?.profileUpdateResponse!!)
        } else if (response.body?.profileUpdateResponse?.status?.webSuccessFail.equals(context.getString(R.string.status_action_required), true)) {
            return ApiResult.ActionMessage(context.getString(R.string.action_required_message))
        } else {
            // Missing messages become empty strings so the join below never prints "null".
            val emailErrorMsg = response.body?.profileUpdateResponse?.addEmailErrorMessage ?: ""
            val mobileErrorMsg = response.body?.profileUpdateResponse?.addMobilePhoneErrorMessage ?: ""
            // With an email message of "Invalid" and no mobile message, this gives "Invalid\n",
            // which is not blank and is returned; with both missing it gives "\n", which is blank
            // and becomes the generic message.
            val message = "${emailErrorMsg}\n${mobileErrorMsg}"
            return ApiResult.Failure(message.ifBlank { context.getString(R.string.generic_error_message) })
        }

    }

    suspend fun updatePersonalInfo(userId: String, email: String, mobile: String) : ApiResult<ProfileUpdateResponse> {
        // Returns before building or sending anything when there is no network.
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            logger.error(context.getString(R.string.no_network_message))
            return ApiResult.Failure(context.getString(R.string.no_network_message))
        }
        // Any exception from building the request, the call or toResult is caught below and
        // returned as a Failure.
        try {
            val cardValidateSecurity : CardValidateSecurity =
                CardValidateSecurity(CardValidateUsernameToken())
            val requestHeader : PersonalInfoHeader =
                PersonalInfoHeader(cardValidateSecurity)
            // Named, so each value lands in its element of the request.
            val updateRequest = ProfileUpdateRequest(cycEmployeeId = userId, sessionId = appData.getAccountId(), mobileNumber = mobile, email = email)
            val requestBody = PersonalInfoRequestBody(updateRequest)
            val request = PersonalInfoRequest(requestHeader,requestBody)
            logger.debug(request.toString())
            val restResponse:Response<PersonalInfoResponse> = soapApi.updatePersonalInformation(request)
            val result = restResponse.body()
            logger.debug(restResponse.message())
            // A non-2xx reply or an empty body both yield a Failure carrying the HTTP status
            // message.
            if (restResponse.isSuccessful && result != null) {
                logger.debug(result.toString())
                return toResult(response = result)
            } else {
                logger.debug(restResponse.message())
                return ApiResult.Failure(restResponse.message())
            }
        } catch (e: Exception) {
            logger.error(e.message ?: context.getString(R.string.generic_error_message))
            return ApiResult.Failure(e.message ?: context.getString(R.string.generic_error_message))
        }

    }

}
