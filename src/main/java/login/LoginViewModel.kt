/*
 * Each login call starts its own coroutine on the IO dispatcher. It sends Loading, then exactly
 * one of Error, Logout or Success. validate checks the e-mail before the phone. login sends the
 * trimmed e-mail and only the phone's digits for the selected employer's id.
 */
package login

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.R
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import personalinfo.PersonalInfoRepository
import result.ApiResult

/**
 * The personal-information screen's model: checks the e-mail and mobile number, sends them for the
 * selected employer and reports the outcome as a LoginEvent.
 */
class LoginViewModel(
    private val personalInfoRepository: PersonalInfoRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    sealed class LoginEvent {
        object LoadingEvent : LoginEvent()
        object SuccessEvent : LoginEvent()
        class ErrorEvent(val message: String) : LoginEvent()
        object LogoutEvent : LoginEvent()
    }

    /**
     * The flow has no replay or buffer. An event emitted while nothing is collecting is dropped,
     * so the screen must be collecting before it calls login.
     */
    private val _state = MutableSharedFlow<LoginEvent>()
    val state: SharedFlow<LoginEvent> = _state

    /** Null when both values are acceptable, else the message for the first bad one. */
    fun validate(email: String, mobile: String): String? = when {
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> context.getString(R.string.error_invalid_email)
        // Besides digits, only space, parentheses, hyphen, plus and dot are allowed. "(555)
        // 123-4567" passes this check and "555x1234" fails it.
        mobile.any { !it.isDigit() && it !in " ()-+." } -> context.getString(R.string.error_invalid_phone)
        // Separators don't count toward the length. "(555) 123-4567" has 10 digits and passes,
        // while "+1 555 123 4567" has 11 and fails.
        mobile.filter { it.isDigit() }.length != 10 -> context.getString(R.string.error_phone_length)
        else -> null
    }

    fun login(email: String, mobile: String) {
        // A second call starts an independent coroutine and does not cancel the first.
        viewModelScope.launch(dispatchers.io) {
            // Loading is sent before validation, so bad input still shows Loading and then Error.
            _state.emit(LoginEvent.LoadingEvent)
            val error = validate(email, mobile)
            if (error != null) {
                _state.emit(LoginEvent.ErrorEvent(error))
                return@launch
            }
            // Without a selected employer there is nothing to update: the session is unusable.
            val employeeId = appSharedPref.getSelectedEmployer()?.employeeId
            // A null id and an empty id both end in LogoutEvent.
            if (employeeId.isNullOrEmpty()) {
                _state.emit(LoginEvent.LogoutEvent)
                return@launch
            }
            // The phone is sent as digits only: "(555) 123-4567" goes as "5551234567".
            val result = personalInfoRepository.updatePersonalInfo(employeeId, email.trim(), mobile.filter { it.isDigit() })
            _state.emit(
                when (result) {
                    is ApiResult.Success<*> -> LoginEvent.SuccessEvent
                    is ApiResult.ActionMessage -> LoginEvent.LogoutEvent
                    is ApiResult.Failure -> LoginEvent.ErrorEvent(result.message ?: context.getString(R.string.generic_error_message))
                    else -> LoginEvent.ErrorEvent(context.getString(R.string.generic_error_message))
                }
            )
        }
    }
}
