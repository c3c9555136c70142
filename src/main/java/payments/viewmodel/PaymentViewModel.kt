/*
 * Coordinates the payment screen's network work and reports each outcome as a one-off event rather
 * than as state. Most public actions launch a coroutine in viewModelScope on the IO dispatcher,
 * emit LoadingEvent, call a repository and map the ApiResult's three cases to a success event, an
 * error event or GenericFailureEvent. The payment flow shares mutable fields: payProviderData must
 * be set before loadLegalText or confirmPayment, confirmPayment stores payProviderResponse, and
 * loadClaimDetails and retryPaymentStatus use the charge id taken from it. Dependent and payee
 * actions run independently of that flow.
 */
package payments.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payments.PaymentRepository
import claims.repository.ClaimsRepository
import result.ApiResult
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderResponse
import com.ixbedor.mobile30.utils.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import payees.PayeeRepository

class PaymentViewModel(
    private val paymentsRepository: PaymentRepository,
    private val payeeRepository: PayeeRepository,
    private val dependentsRepository: DependentsRepository,
    private val claimsRepository: ClaimsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    /**
     * Input for prefill and bill submission; callers set it before loadLegalText or
     * confirmPayment, both of which dereference it with !! and so throw inside their coroutine if
     * it is still null.
     */
    var payProviderData: PayProviderData? = null
    /**
     * Set by confirmPayment from a successful submitBill result, possibly to null;
     * retryPaymentStatus reads its charge id.
     */
    var payProviderResponse: PayProviderResponse? = null
    var isProcessing: Boolean = false
    /**
     * Filled in asynchronously by loadClaimDetails and only on success, so it can be null or stale
     * until that call completes.
     */
    var claim: Claim? = null
    var serviceDate: String = ""
    var isInitialized = true

    private val logger = AppLogger(PaymentViewModel::class.java.simpleName)

    /**
     * Events carry their payload as constructor values; most are plain classes, so each emission
     * is a new instance, while LoadingEvent is a single shared object.
     */
    sealed class PaymentEvent {
        class ErrorMessageEvent(val error: String) : PaymentEvent()
        class PayeeSelectedEvent(val payee: Payee) : PaymentEvent()
        class GenericFailureEvent : PaymentEvent()
        class ProviderErrorEvent(val error: String) : PaymentEvent()
        class DependentDeletedEvent(val dependent: Dependent) : PaymentEvent()
        class DependentActionErrorEvent(
            val error: String,
            dependentAction: DependentsRepository.DependentAction
        ) : PaymentEvent()

        class DependentUpdatedEvent(
            val dependent: Dependent,
            val dependentAction: DependentsRepository.DependentAction
        ) : PaymentEvent()

        class ChargeIdReceivedEvent(val chargeId: String) : PaymentEvent()
        class ClaimsRequestedEvent : PaymentEvent()
        class DependentsRequestedEvent : PaymentEvent()
        class PayeesRequestedEvent : PaymentEvent()
        class PaymentsRequestedEvent : PaymentEvent()
        class EmployerRequestedEvent : PaymentEvent()
        object LoadingEvent : PaymentEvent()
        class PayeeErrorEvent(val error: String) : PaymentEvent()
        class LegalInfoLoadedEvent(val legalInfo: String) : PaymentEvent()
        class PaymentErrorEvent(val error: String) : PaymentEvent()
        class PaymentSucceededEvent : PaymentEvent()
        class PaymentFailedEvent : PaymentEvent()
        class ServiceCategoriesErrorEvent(val error: String) : PaymentEvent()
        class ServiceCategoriesLoadedEvent(
            val payee: ArrayList<*>
        ) : PaymentEvent()
    }

    /**
     * With the default MutableSharedFlow settings (no replay, no extra buffer), emit suspends
     * until every current collector takes the event, and events emitted while nothing collects are
     * lost, so a screen that subscribes late sees no earlier outcome.
     */
    private val _events = MutableSharedFlow<PaymentEvent>()
    val events: SharedFlow<PaymentEvent> = _events

    fun loadLegalText() {
        viewModelScope.launch(dispatchers.io) {
            _events.emit(PaymentEvent.LoadingEvent)
            val result = paymentsRepository.prefillPayProvider(payProviderData!!)
            when (result) {
                is ApiResult.Success -> {
                    // A success without data, or with null legal text, still counts as loaded and
                    // delivers an empty string.
                    val legal = result.data?.legalText ?: ""
                    _events.emit(PaymentEvent.LegalInfoLoadedEvent(legal))
                }

                is ApiResult.Failure -> _events.emit(PaymentEvent.PayeeErrorEvent(result.message!!))
                is ApiResult.ActionMessage -> _events.emit(PaymentEvent.GenericFailureEvent())
            }
        }
    }

    fun confirmPayment() {
        viewModelScope.launch(dispatchers.io) {
            _events.emit(PaymentEvent.LoadingEvent)
            val result = paymentsRepository.submitBill(payProviderData!!)
            when (result) {
                is ApiResult.Success -> {
                    payProviderResponse = result.data
                    // Both follow-ups start only when the response has a charge id; otherwise the
                    // flow ends after LoadingEvent with no further event. Each call launches its
                    // own coroutine, so the claim lookup and document submission run concurrently
                    // with no order between them.
                    payProviderResponse?.chargeId?.let {
                        loadClaimDetails(it)
                        submitPayment(result.data!!)
                    }
                }

                is ApiResult.Failure -> _events.emit(PaymentEvent.PaymentErrorEvent(result.message!!))
                is ApiResult.ActionMessage -> _events.emit(PaymentEvent.GenericFailureEvent())
            }
        }
    }
    /**
     * Sends the bill response together with the current payProviderData; any non-success result,
     * including ActionMessage, becomes PaymentFailedEvent after isProcessing is set.
     */
    private fun submitPayment(payProviderResponse: PayProviderResponse) {
        viewModelScope.launch(dispatchers.io) {
            val result = paymentsRepository.submitDocuments(payProviderResponse, payProviderData!!)

            if (result is ApiResult.Success) {
                _events.emit(PaymentEvent.PaymentSucceededEvent())
            } else {
                isProcessing = true
                _events.emit(PaymentEvent.PaymentFailedEvent())
            }
        }
    }


    fun updateDependent(
        dependent: Dependent,
        dependentAction: DependentsRepository.DependentAction,
        showDialog: Boolean
    ) {
        viewModelScope.launch(dispatchers.io) {
            _events.emit(PaymentEvent.LoadingEvent)

            when (val result =
                dependentsRepository.saveDependent(dependentAction, dependent, showDialog)) {
                is ApiResult.Success -> {
                    logger.debug("updated dependent ${result.data}")

                    // The save result is not used for the id; instead the locally stored
                    // dependents are searched for one whose first and last name, birth date,
                    // gender and relationship all match ignoring case, so a saved "ann lee"
                    // matches a stored "Ann LEE". The first match's id is copied onto the
                    // argument, and with no match the id stays as it was.
                    if (dependentAction == DependentsRepository.DependentAction.ADD) {
                        // Take the id from the stored dependent that matches the added one
                        val matched = appData.getDependents().filter {
                            it.firstName.equals(dependent.firstName, true) &&
                                    it.lastName.equals(dependent.lastName, true) &&
                                    it.dateOfBirth.equals(dependent.dateOfBirth, true) &&
                                    it.gender.equals(dependent.gender, true) &&
                                    it.relationship.equals(dependent.relationship, true)
                        }
                        if (matched.isNotEmpty()) dependent.id = matched[0].id
                    }

                    // The local store is updated only when an id is known, but
                    // DependentUpdatedEvent is emitted either way.
                    dependent.id?.let {
                        appData.updateDependent(dependent, dependentAction)
                    }
                    _events.emit(PaymentEvent.DependentUpdatedEvent(dependent, dependentAction))
                }

                is ApiResult.Failure -> _events.emit(
                    PaymentEvent.DependentActionErrorEvent(
                        result.message!!,
                        dependentAction
                    )
                )

                is ApiResult.ActionMessage -> _events.emit(PaymentEvent.GenericFailureEvent())
            }
        }
    }

    /**
     * The emitted payee comes from the repository's result rather than the argument, and that
     * result must carry data or the !! throws.
     */
    fun selectPayee(payee: Payee) {
        viewModelScope.launch(dispatchers.io) {
            _events.emit(PaymentEvent.LoadingEvent)
            when (val result = payeeRepository.addPayee(payee)) {
                is ApiResult.Success -> {
                    _events.emit(PaymentEvent.PayeeSelectedEvent(result.data!!))
                    logger.debug("getNewPayee ${result.data}")
                }

                is ApiResult.Failure -> _events.emit(PaymentEvent.ErrorMessageEvent(result.message!!))
                is ApiResult.ActionMessage -> _events.emit(PaymentEvent.GenericFailureEvent())
            }
        }
    }

    fun deleteDependent(dependent: Dependent) {
        viewModelScope.launch(dispatchers.io) {
            _events.emit(PaymentEvent.LoadingEvent)
            // Both ids are required; a missing selected employer, employee id or dependent id
            // throws inside the coroutine after LoadingEvent has already been emitted.
            val employeeId = appSharedPref.getSelectedEmployer()?.employeeId!!
            val dependentId = dependent.id!!

            when (val result = dependentsRepository.addCardHolder(employeeId, dependentId)) {
                is ApiResult.Success -> _events.emit(PaymentEvent.DependentDeletedEvent(dependent))
                is ApiResult.Failure -> _events.emit(PaymentEvent.ProviderErrorEvent(result.message!!))
                is ApiResult.ActionMessage -> _events.emit(PaymentEvent.GenericFailureEvent())
            }
        }
    }

    /**
     * Builds a query Claim holding only the charge id and emits no events: a failure leaves the
     * claim field unchanged, while a success without data sets it to null.
     */
    fun loadClaimDetails(_chargeId: String) {
        viewModelScope.launch(dispatchers.io) {
            val claim = Claim()
            claim.chargeId = _chargeId
            val result = claimsRepository.getClaimDetails(claim)
            if (result is ApiResult.Success) {
                this@PaymentViewModel.claim = result.data?.claim
            }
        }
    }

    fun loadServiceCategories(dateOfService: String) {

        viewModelScope.launch(dispatchers.io) {
            _events.emit(PaymentEvent.LoadingEvent)
            // dateOfService is passed through unchanged, and a success delivers the fetched list
            // as ServiceCategoriesLoadedEvent.
            when (val result = paymentsRepository.fetchServiceTypes(dateOfService)) {
                is ApiResult.Success -> {
                    _events.emit(PaymentEvent.ServiceCategoriesLoadedEvent(result.data!!))
                    logger.debug("getServiceCategories ${result.data}")
                }

                is ApiResult.Failure -> {
                    _events.emit(PaymentEvent.ServiceCategoriesErrorEvent(result.message!!))
                }

                is ApiResult.ActionMessage -> {
                    _events.emit(PaymentEvent.GenericFailureEvent())
                }
            }
        }
    }

    /**
     * Each trigger method only emits a request event, with no loading event or repository call, on
     * viewModelScope's default main dispatcher; collectors decide what to reload.
     */
    fun triggerDependentsRefresh() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.PayeesRequestedEvent())
        }
    }

    fun triggerPayeesRefresh() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.PaymentsRequestedEvent())
        }
    }

    fun triggerClaimsRefresh() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.DependentsRequestedEvent())
        }
    }

    fun triggerPaymentsRefresh() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.EmployerRequestedEvent())
        }
    }

    fun triggerEmployerRefresh() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.ClaimsRequestedEvent())
        }
    }

    /**
     * With delayFirst the event comes 2000 ms later, and the coroutine is cancelled with the view
     * model, so a cleared screen gets nothing. Nothing is emitted unless confirmPayment has stored
     * a response with a charge id.
     */
    fun retryPaymentStatus(delayFirst: Boolean) {
        viewModelScope.launch {
            if (delayFirst) delay(2000)
            payProviderResponse?.chargeId?.let {
                _events.emit(PaymentEvent.ChargeIdReceivedEvent(it))
            }
        }
    }
}
