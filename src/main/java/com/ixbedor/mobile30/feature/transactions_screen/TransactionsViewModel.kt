/*
 * Runs transaction searches for the transactions screen and reports each one to the UI as events
 * on a shared flow. applyFilter cancels any search still running, then launches a new one on the
 * IO dispatcher. That search emits Started, waits briefly when a search term is present, fetches
 * from the repository, and ends with results, an error or an unexpected-result event. A successful
 * list also replaces the contents of transactions. selectTransaction emits a separate event asking
 * the UI to open one entry.
 */
package com.ixbedor.mobile30.feature.transactions_screen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.R
import com.ixbedor.mobile30.api.DispatcherProvider
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import com.ixbedor.mobile30.feature.transactions_screen.models.AccountDetailHistory
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionFilter
import com.ixbedor.mobile30.utils.AppLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import result.ApiResult
import transactions.TransactionsRepository

class TransactionsViewModel (
    private val repository: TransactionsRepository,
    private val dispatchers: DispatcherProvider,
    private val appSharedPref: AppSharedPref,
    private val transactionsRepository: TransactionsRepository,
    private val appData: AppDataStore,
    private val context: Context
) : ViewModel() {

    private val logger = AppLogger(this::class.java.simpleName)

    val transactions = ArrayList<AccountDetailHistory>()
    private var searchJob: Job? = null

    /**
     * With replay = 1, a collector that subscribes later, such as a recreated view, immediately
     * receives the last event emitted again.
     */
    private val _events = MutableSharedFlow<UiEvent>(replay = 1)
    val events: SharedFlow<UiEvent> = _events

    sealed class UiEvent {
        object Started : UiEvent()

        class ShowResults(val data :ArrayList<AccountDetailHistory> ,val transactionFilter:TransactionFilter) : UiEvent()
        class ShowError(val error :String) : UiEvent()
        class OpenTransaction(val transaction : AccountDetailHistory): UiEvent()
        class UnexpectedResult: UiEvent()
    }

    val tag = TransactionsFragment::class.java.simpleName

    fun applyFilter(transactionFilter: TransactionFilter) {
        val existing = searchJob
        if (existing != null && existing.isActive && !existing.isCompleted) {
            val cancelMessage = context.getString(R.string.cancel_message)
            // The message passed to cancel is the same string the Failure branch compares against,
            // so it can tell a cancelled search apart from a real error.
            existing.cancel(cancelMessage)
        }

        // searchJob is reassigned before the coroutine runs, so the next applyFilter call can find
        // and cancel this search.
        searchJob = viewModelScope.launch(dispatchers.io) {
            _events.emit(UiEvent.Started)

            // Debounce while the user is typing a search term
            if (!transactionFilter.searchString.isNullOrEmpty()) delay(300)

            // The delay above is a cancellation point: if applyFilter runs again within 300 ms,
            // this coroutine stops there, so fast typing of "a" then "ab" fetches only once, for
            // "ab".
            val response = transactionsRepository.fetchTransactions(transactionFilter)
            when (response) {
                is ApiResult.Success -> {
                    val transactionsResponse = response.data

                    if (transactionsResponse != null) {

                        // If the response data or its history list is null, no event follows
                        // Started and the stored transactions stay unchanged.
                        transactionsResponse.accountDetailHistory?.let { list ->
                            transactions.clear()
                            transactions.addAll(list)
                            _events.emit(UiEvent.ShowResults(list,transactionFilter))
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // A cancelled search reports the cancel message; that is not shown as an error
                    val message = context.getString(R.string.cancel_message)
                    val error = response.message
                    // A null message gives UnexpectedResult, while a message equal to the cancel
                    // string emits nothing at all.
                    if (error == null) _events.emit(
                        UiEvent.UnexpectedResult()
                    ) else if (message != error) _events.emit(
                        UiEvent.ShowError(error)
                    )
                }

                else -> _events.emit(
                    UiEvent.UnexpectedResult()
                )
            }
        }
    }

    fun selectTransaction(transaction: AccountDetailHistory) {
        // This emit runs on viewModelScope outside searchJob, so applyFilter never cancels it.
        viewModelScope.launch { _events.emit(UiEvent.OpenTransaction(transaction)) }
    }
}
