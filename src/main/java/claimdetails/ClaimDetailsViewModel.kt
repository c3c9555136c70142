/*
 * Fetches one claim's details from ClaimsRepository on the IO dispatcher and publishes the result
 * through a read-only StateFlow the UI can collect.
 */
package claimdetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.ApiResult

/** Loads the details of one claim. */
class ClaimDetailsViewModel(
    private val repository: ClaimsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {
    /**
     * Null until the first load finishes; after that it holds the latest ApiResult returned by the
     * repository.
     */
    private val mutableDetails = MutableStateFlow<ApiResult<*>?>(null)
    val details: StateFlow<ApiResult<*>?> = mutableDetails

    fun loadClaimDetails(claim: Claim) {
        // Each call starts a new coroutine and earlier ones keep running, so the last one to
        // finish sets the value; viewModelScope cancels them when the ViewModel is cleared.
        viewModelScope.launch(dispatchers.io) {
            mutableDetails.value = repository.getClaimDetails(claim)
        }
    }
}
