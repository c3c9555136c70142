/*
 * Each test signs a user in on a fresh StubBackend and builds AccountsViewModel over real
 * repositories that use the backend's APIs and stores. It then calls loadAccounts and checks the
 * first AccountsLoaded event. After each test the backend is closed, so no state carries over
 * between tests.
 */
package app.accounts

import app.di.AppModule
import app.login.repository.LoginRepository
import com.ixbedor.mobile30.feature.dashboard_scn.models.Accounts
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import dashboard.accounts.AccountsListRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payees.PayeeRepository
import stubbackend.StubBackend

/** The dashboard's split of the account list: active accounts, inactive ones, newest plan year first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountsViewModelTest {
    private val backend = StubBackend()

    @After
    fun stop() = backend.close()

    /**
     * Returns the first AccountsLoaded event from a freshly built view model. It fails if none
     * arrives within 20 seconds.
     */
    private fun loadAccounts(): AccountsViewModel.UiEvent.AccountsLoaded {
        val b = backend
        val viewModel = AccountsViewModel(
            AccountsListRepository(b.restApi, b.prefs, b.appData, b.app), LoginRepository(b.restApi, b.soapApi, b.prefs, b.appData, b.app),
            PayeeRepository(b.restApi, b.soapApi, b.prefs, b.appData, b.app), DependentsRepository(b.restApi, b.prefs, b.appData, b.app),
            AppModule.DefaultDispatcherProvider(), b.prefs, b.appData, b.app
        )
        return runBlocking {
            // UNDISPATCHED runs the collector up to its first suspension straight away, so it is
            // already collecting events when loadAccounts is called on the next line. Because of
            // this, an event emitted during that call cannot come before the subscription.
            val loaded = async(start = CoroutineStart.UNDISPATCHED) {
                viewModel.events.filterIsInstance<AccountsViewModel.UiEvent.AccountsLoaded>().first()
            }
            viewModel.loadAccounts()
            withTimeout(20_000) { loaded.await() }
        }
    }

    @Test
    fun activeAndInactiveAccountsAreSplit() {
        backend.signIn("alice", "Passw0rd!")
        val event = loadAccounts()
        // The expected plan year comes from the clock at run time, so the assertion keeps holding
        // in any year.
        val year = java.time.LocalDate.now().year
        // Active order is 2002, 2003, 2001: the two accounts with a plan year come first and 2001,
        // which has none, comes last. The stored list checked below keeps 2001 first.
        assertEquals(listOf("2002", "2003", "2001"), event.activeAccounts.map { it.id })
        assertEquals(listOf("$year", "$year", null), event.activeAccounts.map { it.planYear })
        assertEquals(listOf("2004"), event.inActiveAccounts.map { it.id })
        assertEquals("Inactive", event.inActiveAccounts[0].accountStatus)
        // The stored list keeps the server's order.
        assertEquals(listOf("2001", "2002", "2003", "2004"), backend.appData.getAccounts().map { (it as Accounts).id })
    }

    @Test
    fun everyAccountActiveLeavesTheInactiveListEmpty() {
        backend.signIn("bob", "Secret#22")
        val event = loadAccounts()
        // All of bob's accounts are active, so the inactive list must be an empty list. A null
        // list would fail this equality.
        assertEquals(listOf("2201", "2202"), event.activeAccounts.map { it.id })
        assertEquals(emptyList<Accounts>(), event.inActiveAccounts)
    }
}
