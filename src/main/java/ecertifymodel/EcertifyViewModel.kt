package ecertifymodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.ecertify_screen.models.EcertifyProviderDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Holds one eCertify flow for EcertifiyActivity and its fragments: the claim, the provider's
 * details and signature, and the step the activity shows next.
 */
class EcertifyViewModel(
    private val claimsRepository: ClaimsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    sealed class UiEvent {
        /** Show the certification details (claim and provider). */
        object AttachmentClicked : UiEvent()
        /** Provider details saved: show the signature step. */
        object DetailsClicked : UiEvent()
        /** Signed: show the certification document. */
        object ListClicked : UiEvent()
    }

    private val _viewEvents = MutableSharedFlow<UiEvent>()
    val viewEvents: SharedFlow<UiEvent> = _viewEvents

    var claim: Claim? = null
        private set

    /** The provider's details as last saved, with the signature and printed name once signed. */
    var providerDetails: EcertifyProviderDetails? = null
        private set

    /** The form values to show again when the provider form is reopened. */
    val details: EcertifyProviderDetails? get() = providerDetails

    fun setClaim(claim: Claim?) {
        this.claim = claim
    }

    fun saveDetails(details: EcertifyProviderDetails) {
        // A signature already drawn stays with the provider when the details are edited again.
        details.signature = providerDetails?.signature
        details.signaturePrintedName = providerDetails?.signaturePrintedName
        providerDetails = details
        emit(UiEvent.DetailsClicked)
    }

    /** Signed: the certification document, with its details to review shown over it. */
    fun saveSignature() {
        emit(UiEvent.ListClicked)
        emit(UiEvent.AttachmentClicked)
    }

    /** Drops the signature and goes back to the signature step. */
    fun resetSignature() {
        providerDetails?.signature = null
        providerDetails?.signaturePrintedName = null
        emit(UiEvent.DetailsClicked)
    }

    private fun emit(event: UiEvent) {
        viewModelScope.launch { _viewEvents.emit(event) }
    }
}
