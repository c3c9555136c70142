/*
 * Holds the claims screen state: it loads a claim's details and documents, searches the claims
 * list, and uploads provider documents, all through injected repositories on the IO dispatcher.
 * Ongoing status goes through the `state` StateFlow, mostly Loading(true) and Loading(false).
 * One-shot results such as loaded data, toasts and network errors go through the `eventFlow`
 * SharedFlow. Loading claim details is a two-stage chain: parallel detail and document requests,
 * then a service-type lookup in `publishDetails`, which sends the final event. `selectedClaim`
 * links the steps, since uploads read it and both detail loading and `selectClaim` write it.
 */
package claims

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payments.PaymentRepository
import app.resources2.R
import claims.repository.ClaimsRepository
import result.ApiResult
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.claims_screen.helper.ClaimsHelper
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDetailsResponse
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocument
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimDocumentListResponse
import com.ixbedor.mobile30.feature.claims_screen.models.ClaimsResponse
import com.ixbedor.mobile30.utils.AppLogger
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClaimsViewModel(
    private val repository: ClaimsRepository,
    private val paymentsRepository: PaymentRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {
    /**
     * Used only in the catch block of publishDetails, to record why building the details state
     * failed.
     */
    private val logger = AppLogger(ClaimsViewModel::class.java.simpleName)

    // --- UI State Models ---
    sealed class UiState {
        object Empty : UiState()
        // Sent as true when work starts and as false before each result or error event, so the UI
        // can hide its spinner on its own.
        class Loading(val loading: Boolean) : UiState()
        class ClaimDetailsLoaded(
            val details: ClaimDetailsResponse?,
            val documents: ArrayList<ClaimDocument>?,
            val errorMsgList: ArrayList<String>,
            val refreshing: Boolean
        ) : UiState()

        // The first list holds claims whose mapped status is ReadyForAction and the second holds
        // all others, as split by partitionClaims; firstPage receives the result of
        // matchesAdvancedFilter.
        class ClaimsLoaded(
            val claims: Pair<ArrayList<Claim>, ArrayList<Claim>>,
            val filter: AdvancedFilter?,
            val firstPage: Boolean
        ) : UiState()

        class NetworkError : UiState()
        class ErrorState(val error: String) : UiState()
        class ToastMessage(val error: String) : UiState()
        object Completed : UiState()
        class Refresh : UiState()
    }

    /**
     * Keeps only the latest value, so a collector that subscribes late still sees whether loading
     * is in progress.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Empty)
    val state: StateFlow<UiState> = mutableState
    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the event, and
     * an event sent while nothing is collecting is lost.
     */
    private val events = MutableSharedFlow<UiState>()
    val eventFlow: SharedFlow<UiState> = events
    /**
     * Holds the latest search so a new searchClaims call can cancel it before starting another.
     */
    private var pendingSearchJob: Job? = null

    /**
     * Read by uploadDocuments for its ids and reload, and replaced by selectClaim and by
     * loadClaimDetails.
     */
    var selectedClaim: Claim? = null
    var selectedDocument: ClaimDocument? = null

    // ---------------- LOAD detailed and supporting documents ----------------
    fun loadClaimDetails(claim: Claim, isRefreshing: Boolean = false) {
        // The two async children inherit the IO dispatcher, and awaitAll returns only when both
        // finish, so each result is handled after both requests complete.
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = UiState.Loading(true)

            // Fire both requests in parallel and inspect results
            val results = listOf(
                async { repository.getClaimDetails(claim) },
                async { repository.getClaimDocuments(claim) }
            ).awaitAll()

            var claimDetails: ClaimDetailsResponse? = null
            val claimDocuments = ArrayList<ClaimDocument>()
            val errors = ArrayList<String>()
            var hasActionMessage = false

            for (res in results) {
                when (res) {
                    is ApiResult.Success -> {
                        // Payloads are told apart by type, not by list position, so the order of
                        // the two requests does not matter.
                        when (val payload = res.data) {
                            is ClaimDetailsResponse -> claimDetails = payload
                            is ClaimDocumentListResponse -> {
                                claimDocuments.clear()
                                // Document groups arrive as a map and are flattened into one list
                                // for the UI.
                                claimDocuments.addAll(flattenClaimGroups(payload.claimDocuments))
                            }
                        }
                    }

                    is ApiResult.ActionMessage -> hasActionMessage = true

                    is ApiResult.Failure -> errors.add(res.message!!)

                }
            }

            // An ActionMessage from either request outranks any Failure: the collected errors are
            // dropped and only a NetworkError event is sent.
            if (hasActionMessage) {
                mutableState.value = UiState.Loading(false)
                events.emit(UiState.NetworkError())
                return@launch
            }

            // Normalize and publish
            selectedClaim = claimDetails?.claim
            // Loading stays true here, because publishDetails starts its own coroutine and sends
            // Loading(false) only after the service-type request ends.
            publishDetails(claimDetails, claimDocuments, errors, isRefreshing)
        }
    }

    // ---------------- SEARCH claims list ----------------
    fun searchClaims(filter: AdvancedFilter? = null) {
        // Cancel previous in-flight search to avoid piling network calls
        pendingSearchJob?.takeIf { it.isActive && !it.isCompleted }
            ?.cancel(context.getString(R.string.search_cancelled))

        // Cancellation is cooperative, so a previous search paused in its 300 ms delay stops
        // before it reaches the network.
        pendingSearchJob = viewModelScope.launch(dispatchers.io) {
            mutableState.value = UiState.Loading(true)
            // Only filtered searches are delayed; a call with no filter runs at once.
            filter?.let { delay(300) } // Debounce

            // With a null filter, the nullable equals compares null to the text and returns false,
            // so the negation sends it down the single-request path.
            if (!filter?.claimStatus.equals("READY FOR ACTION", ignoreCase = true)) {
                // Normal single-status search
                val res = repository.getClaims(filter)
                handleClaimsResult(res,  filter)
                return@launch
            }

            // Special case: "READY FOR ACTION" = fetch READY + ACTION REQUIRED
            val advancedFilterApplied = matchesAdvancedFilter(filter)

            val readyFilter = filter?.copy()
            readyFilter?.claimStatus = "READY FOR ACTION"
            val readyRes = repository.getClaims(readyFilter)
            // A failed or ActionMessage result is treated as an empty list for its half, so a
            // partial failure still shows the other status's claims without a toast.
            val ready = (readyRes as? ApiResult.Success<*>)?.data as ClaimsResponse?
            val readyList = ready?.claims ?: ArrayList()

            val actionFilter = filter?.copy()
            actionFilter?.claimStatus = "ACTION REQUIRED"
            val actionRes = repository.getClaims(actionFilter)
            val action = (actionRes as? ApiResult.Success<*>)?.data as ClaimsResponse?
            val actionList = action?.claims ?: ArrayList()

            // Ready results come first, though partitionClaims then re-sorts by mapped status, so
            // the order inside each output list follows this combined list.
            val combined = ArrayList<Claim>().apply {
                addAll(readyList)
                addAll(actionList)
            }
            val claims = partitionClaims(combined)

            mutableState.value = UiState.Loading(false)
            events.emit(UiState.ClaimsLoaded(claims, filter, advancedFilterApplied))
        }
    }

    // --- Helpers ---
    private suspend fun handleClaimsResult(res: ApiResult<*>, filter: AdvancedFilter?) {
        when (res) {
            is ApiResult.Success -> {
                // A success whose claims list is null sends no event and leaves Loading(true) in
                // place.
                val resp = res.data as ClaimsResponse?
                resp?.claims?.let { claimList ->
                    val advancedApplied = matchesAdvancedFilter(filter)
                    val claims = partitionClaims(claimList)
                    mutableState.value = UiState.Loading(false)
                    events.emit(UiState.ClaimsLoaded(claims, filter, advancedApplied))
                }
            }


            is ApiResult.Failure -> {
                // A cancelled search whose failure message equals the cancellation text stays
                // silent and keeps Loading as is, because the newer search has already set
                // Loading(true).
                if (context.getString(R.string.search_cancelled) != res.message.toString()) {
                    mutableState.value = UiState.Loading(false)
                    events.emit(UiState.ToastMessage(res.message.toString()))
                }
            }

            is ApiResult.ActionMessage -> {
                mutableState.value = UiState.Loading(false)
                events.emit(UiState.NetworkError())
            }
        }
    }

    // Default date and claim status with no search phrase means no advanced filter
    private fun matchesAdvancedFilter(filter: AdvancedFilter?): Boolean {
        // A filter with no date or claim status counts as no advanced filter.
        val localDateStatus = filter?.localDateStatus ?: return false
        val localClaimStatus = filter.localClaimStatus ?: return false
        // Returns false only when both statuses contain the default status text (ignoring case)
        // and the search phrase is null or empty. For example, default date, default status and
        // phrase "abc" give true.
        return !(localDateStatus.contains(context.getString(R.string.default_filter_status), true) &&
                localClaimStatus.contains(context.getString(R.string.default_filter_status), true) &&
                filter.searchPhrase.isNullOrEmpty())
    }

    private fun flattenClaimGroups(groups: Map<String, List<ClaimDocument>?>): ArrayList<ClaimDocument> {
        val flat = ArrayList<ClaimDocument>()
        // Keys are ignored and documents keep the map's iteration order, group by group; null
        // groups add nothing.
        for ((_, list) in groups) {
            list?.let { flat.addAll(it) }
        }
        return flat
    }

    private fun partitionClaims(claims: ArrayList<Claim>): Pair<ArrayList<Claim>, ArrayList<Claim>> {
        val ready = ArrayList<Claim>()
        val others = ArrayList<Claim>()
        for (c in claims) {
            // The raw status must be non-null; the comparison uses the mapped name, ignoring case.
            val status = ClaimsHelper.mapStatus(c.claimStatus!!)
            if (status.equals("ReadyForAction", true)) {
                ready.add(c)
            } else {
                others.add(c)
            }
        }
        return Pair(ready, others)
    }

    // Fetch service types and always publish the final UI state once
    private fun publishDetails(
        claimDetails: ClaimDetailsResponse?,
        claimDocuments: ArrayList<ClaimDocument>,
        errors: ArrayList<String>,
        isRefreshing: Boolean
    ) {
        viewModelScope.launch(dispatchers.io) {
            try {
                // Turns the claim's month/day/year service date into year-month-day text for the
                // service-type request. A null date throws inside the try and so ends in the catch
                // path.
                val inputFmt = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val outputFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val apiDate = inputFmt.parse(claimDetails?.claim?.dateOfService!!)
                    ?.let { outputFmt.format(it) }.orEmpty()

                // The service-type data is not kept; only whether the call succeeded decides
                // whether an error is added to the list.
                when (val serviceRes = paymentsRepository.fetchServiceTypes(apiDate)) {
                    is ApiResult.Success -> {
                        mutableState.value = UiState.Loading(false)
                        events.emit(
                            UiState.ClaimDetailsLoaded(
                                claimDetails, claimDocuments, errors, isRefreshing
                            )
                        )
                    }

                    is ApiResult.Failure -> {
                        // Appends to the same list that holds the detail-stage errors, so the UI
                        // gets all failures together.
                        errors.add(serviceRes.message!!)

                        mutableState.value = UiState.Loading(false)
                        events.emit(
                            UiState.ClaimDetailsLoaded(
                                claimDetails, claimDocuments, errors, isRefreshing
                            )
                        )
                    }

                    is ApiResult.ActionMessage -> {
                        mutableState.value = UiState.Loading(false)
                        events.emit(UiState.NetworkError())
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a date parse error, still sends ClaimDetailsLoaded with
                // a generic error, so the details screen always gets a result unless an
                // ActionMessage occurred.
                logger.error(e.message ?: context.getString(R.string.generic_error))
                errors.add(context.getString(R.string.generic_error))
                mutableState.value = UiState.Loading(false)
                events.emit(
                    UiState.ClaimDetailsLoaded(
                        claimDetails, claimDocuments, errors, isRefreshing
                    )
                )
            }
        }
    }

    // Select a claim and notify UI to refresh
    fun selectClaim(claim: Claim) {
        // Runs on the scope's default main dispatcher; the Refresh event tells the UI to read the
        // new selectedClaim.
        viewModelScope.launch {
            selectedClaim = claim
            events.emit(UiState.Refresh())
        }
    }

    // Upload provider documents and report result
    fun uploadDocuments(uri: ArrayList<Uri>, refresh: Boolean = false) {
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = UiState.Loading(true)
            // Requires a selected claim with both a claim id and a charge id; a missing value
            // throws before the request is made.
            val res = repository.submitProviderDocuments(
                selectedClaim?.claimId!!,
                selectedClaim?.chargeId!!, uri
            )

            when (res) {
                is ApiResult.Success -> {
                    mutableState.value = UiState.Loading( false)
                    // Two values are set in a row; a StateFlow collector may miss Loading(false)
                    // and see only Completed.
                    mutableState.value = UiState.Completed
                    // Passing refresh = true skips the reload, so the caller handles refreshing
                    // itself.
                    if (!refresh) {
                        // Reload claim details after successful upload
                        loadClaimDetails(selectedClaim!!, true)
                    }
                }

                is ApiResult.Failure -> {
                    mutableState.value = UiState.Loading(false)
                    events.emit(UiState.ErrorState(res.message.toString()))
                }

                is ApiResult.ActionMessage -> {
                    mutableState.value = UiState.Loading(false)
                    events.emit(UiState.NetworkError())
                }
            }
        }
    }
}
