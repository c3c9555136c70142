package eligible

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eligible.EligibleScannerRepository
import app.resources2.R
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerItem
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Looks up FSA-eligible products for the scanner screen. A query of digits only (a scanned or typed
 * UPC/GTIN) is looked up by item code, anything else by product name.
 */
class EligibleScannerViewModel(
    private val repository: EligibleScannerRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        class Success(val products: ArrayList<EligibleScannerItem>?) : UiState()
        class Error(val message: String) : UiState()
        object RestartRequired : UiState()
    }

    /** The last state is replayed to a collector that starts again. */
    private val _products = MutableSharedFlow<UiState>(replay = 1)
    val products: SharedFlow<UiState> = _products

    private var searchJob: Job? = null

    fun isItemCode(query: String) = query.all { it.isDigit() }

    /** Each call replaces the search still waiting or running, so only the latest query answers. */
    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatchers.io) {
            // Typing fires a search per key; a short pause lets the last key win.
            delay(300)
            _products.emit(UiState.Loading)
            val text = query.trim()
            val byCode = isItemCode(text)
            val request = EligibleScannerRequest(
                itemCode = if (byCode) text else null,
                productName = if (byCode) null else text,
                jobId = appSharedPref.getSelectedEmployer()?.employeeId,
                sessionId = appData.getSessionId()
            )
            val result = repository.checkEligibility(request, byCode)
            _products.emit(
                when (result) {
                    is ApiResult.Success -> UiState.Success(result.data?.items)
                    is ApiResult.ActionMessage -> UiState.RestartRequired
                    is ApiResult.Failure -> UiState.Error(result.message ?: context.getString(R.string.generic_error))
                    else -> UiState.Success(arrayListOf())
                }
            )
        }
    }
}
