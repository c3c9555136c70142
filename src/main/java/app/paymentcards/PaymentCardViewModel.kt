/*
 * Loads the payment cards for the selected employer's employee id and runs card actions against
 * them, reporting each step as a UiState on one shared flow. Both public methods launch on the io
 * dispatcher in viewModelScope, emit Loading first, and then emit one outcome state chosen by the
 * repository's ApiResult. List loads and card actions share this one stream, so collectors tell
 * them apart only by the state subclass they receive.
 */
package app.paymentcards

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentCardActionResponse
import com.ixbedor.mobile30.feature.payment_cards.models.PaymentsCardsListResponse
import com.ixbedor.mobile30.feature.payment_cards.repository.PaymentCardRepository
import com.ixbedor.mobile30.utils.AppLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import result.ApiResult

class PaymentCardViewModel(
    private val paymentCardRepository: PaymentCardRepository,
    private val dependentsRepository: DependentsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    private val logger = AppLogger(this::class.java.simpleName)

    // UI State
    sealed class UiState {
        object Loading : UiState()
        class Loaded(val paymentsCardsListResponse: PaymentsCardsListResponse) : UiState()
        class Empty : UiState()
        class LoadFailure(val error: String) : UiState()
        // Carries the action that was requested, so the UI can tell which operation completed and
        // read its response.
        class ActionSuccess(
            val paymentCardAction: PaymentCardRepository.PaymentCardAction,
            val paymentCardActionResponse: PaymentCardActionResponse
        ) : UiState()

        // Keeps both the action and the card holder id, so the UI can tie a failure to the
        // specific card and operation.
        class ActionFailure(
            val paymentCardAction: PaymentCardRepository.PaymentCardAction,
            val cardHolderId: String,
            val error: String
        ) : UiState()
    }

    /**
     * Created with no replay, so a collector that subscribes after a state is emitted never sees
     * it, and emits made while nobody is collecting are dropped.
     */
    private val mutableState = MutableSharedFlow<UiState>()
    val state: SharedFlow<UiState> = mutableState

    fun loadPaymentCards() {
        viewModelScope.launch(dispatchers.io) {
            mutableState.emit(UiState.Loading)
            // Emits LoadFailure when no employer or employee id is selected; Loading has
            // already been emitted by then.
            val employeeId = appSharedPref.getSelectedEmployer()?.employeeId ?: run {
                mutableState.emit(UiState.LoadFailure("No employer selected"))
                return@launch
            }
            // The result variant picks the state: Success becomes Loaded with the fetched list,
            // Empty becomes Empty, and Failure becomes LoadFailure carrying the repository's
            // message.
            when (val result = paymentCardRepository.fetchPaymentCards(employeeId)) {
                is ApiResult.Success -> {
                    mutableState.emit(UiState.Loaded(result.data!!))
                }

                is ApiResult.Empty -> {
                    mutableState.emit(UiState.Empty())
                }

                is ApiResult.Failure -> {
                    mutableState.emit(UiState.LoadFailure(result.message!!))
                }
            }
        }
    }

    fun performPaymentCardAction(
        cardHolderId: String,
        paymentCardAction: PaymentCardRepository.PaymentCardAction
    ) {
        viewModelScope.launch(dispatchers.io) {
            mutableState.emit(UiState.Loading)
            // Same guard as in loadPaymentCards, but it is reported as ActionFailure so the UI can
            // link the missing employer to this card and action.
            val employeeId = appSharedPref.getSelectedEmployer()?.employeeId ?: run {
                mutableState.emit(
                    UiState.ActionFailure(paymentCardAction, cardHolderId, "No employer selected")
                )
                return@launch
            }
            when (val result =
                paymentCardRepository.executeCardAction(
                    employeeId,
                    cardHolderId,
                    paymentCardAction
                )
            ) {
                is ApiResult.Success -> {
                    mutableState.emit(UiState.ActionSuccess(paymentCardAction, result.data!!))
                }

                is ApiResult.Empty -> {
                    // An empty action result emits the same Empty state as an empty card list, so
                    // a collector cannot tell from the state alone which call produced it.
                    mutableState.emit(UiState.Empty())
                }

                is ApiResult.Failure -> {
                    mutableState.emit(
                        UiState.ActionFailure(
                            paymentCardAction,
                            cardHolderId,
                            result.message!!
                        )
                    )
                }
            }
        }
    }

}
