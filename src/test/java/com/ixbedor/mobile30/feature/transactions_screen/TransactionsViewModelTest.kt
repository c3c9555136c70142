/*
 * Tests TransactionsViewModel directly against StubBackend, with a user signed in before each test
 * and the same repository passed in both repository positions. Each filter goes in through
 * applyFilter. The helper then reads the events flow until a ShowResults event carries that very
 * filter object, so identity, not equality, ties an answer to its request. The last test instead
 * collects every event up to the second filter's results, to show that the first search produced
 * neither results nor an error.
 */
package com.ixbedor.mobile30.feature.transactions_screen

import app.di.AppModule
import com.ixbedor.mobile30.feature.transactions_screen.models.TransactionFilter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubbackend.StubBackend
import transactions.TransactionsRepository

/** Which transactions a filter (account, type, search text) brings, and that a newer search replaces one still waiting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionsViewModelTest {
    /**
     * Each test instance gets a fresh backend, which is closed after the test.
     */
    private val backend = StubBackend()
    private lateinit var viewModel: TransactionsViewModel

    @Before
    fun signIn() {
        backend.signIn("alice", "Passw0rd!")
        val repository = TransactionsRepository(backend.restApi, backend.prefs, backend.appData, backend.app)
        viewModel = TransactionsViewModel(repository, AppModule.DefaultDispatcherProvider(), backend.prefs, repository, backend.appData, backend.app)
    }

    @After
    fun stop() = backend.close()

    /**
     * Returns the activity descriptions of the rows in the ShowResults event for this exact filter
     * instance, and fails if none arrives within 20 seconds.
     */
    private fun descriptions(filter: TransactionFilter): List<String?> = runBlocking {
        viewModel.applyFilter(filter)
        withTimeout(20_000) {
            viewModel.events.filterIsInstance<TransactionsViewModel.UiEvent.ShowResults>().first { it.transactionFilter === filter }
        }.data.map { it.activityDescription }
    }

    @Test
    fun accountFilterKeepsThatAccountOnly() {
        val rows = descriptions(TransactionFilter(accountId = "2003"))
        assertEquals(listOf("Payment to Little Steps Daycare", "Annual election"), rows)
        // After the results are shown, the view model's transactions list holds the same rows in
        // the same order.
        assertEquals(rows, viewModel.transactions.map { it.activityDescription })
        // A default filter has no account, type or search text, so it brings all 12 rows across
        // accounts.
        assertEquals(12, descriptions(TransactionFilter()).size)
    }

    @Test
    fun typeFilterKeepsDepositsOrWithdrawals() {
        val deposits = descriptions(TransactionFilter(accountId = "2001", transactionType = "DEPOSIT"))
        assertEquals(listOf("Payroll contribution", "Payroll contribution", "Employer contribution"), deposits)
        val withdrawals = descriptions(TransactionFilter(accountId = "2001", transactionType = "WITHDRAWAL"))
        // Account 2001 holds three deposits and one withdrawal, so the two types split its rows 3
        // and 1.
        assertEquals(listOf("Card purchase - Riverside Family Clinic"), withdrawals)
    }

    @Test
    fun searchIgnoresCaseAcrossAccounts() {
        assertEquals(
            listOf("Card purchase - Riverside Family Clinic", "Reimbursement - Riverside Family Clinic"),
            descriptions(TransactionFilter(searchString = "riverside"))
        )
    }

    @Test
    fun newerSearchReplacesOneStillWaiting() = runBlocking {
        val first = TransactionFilter(searchString = "payroll")
        val second = TransactionFilter(searchString = "annual")
        // UNDISPATCHED starts collecting before either applyFilter runs, so no event is missed.
        // takeWhile ends at the second filter's ShowResults and leaves that event out.
        val events = async(start = CoroutineStart.UNDISPATCHED) {
            viewModel.events.takeWhile { !(it is TransactionsViewModel.UiEvent.ShowResults && it.transactionFilter === second) }.toList()
        }
        viewModel.applyFilter(first)
        viewModel.applyFilter(second)
        val before = withTimeout(20_000) { events.await() }
        // before holds only events that came ahead of the second answer, so the first search
        // produced no results and no error.
        assertTrue(before.none { it is TransactionsViewModel.UiEvent.ShowResults || it is TransactionsViewModel.UiEvent.ShowError })
        assertTrue(viewModel.transactions.all { it.activityDescription == "Annual election" })
        // All three remaining rows share the description "Annual election", so nothing from the
        // "payroll" search is left.
        assertEquals(3, viewModel.transactions.size)
    }
}
