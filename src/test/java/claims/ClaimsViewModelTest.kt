/*
 * Checks ClaimsViewModel.searchClaims, which reports on eventFlow a ClaimsLoaded state holding a
 * pair of lists: ready claims first, the rest second. search starts collecting the flow before it
 * triggers the search, then waits up to ten seconds for the first event. The tests assert which
 * statuses, and how many claims, each filter lets through from a signed-in stub.
 */
package claims

import app.di.AppModule
import stubbackend.StubBackend
import app.payments.PaymentRepository
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.feature.claims_screen.helper.ClaimsHelper
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.claims_screen.models.Claim
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClaimsViewModelTest {
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val vm = ClaimsViewModel(
        ClaimsRepository(s.restApi, s.prefs, s.appData, s.app),
        PaymentRepository(s.restApi, s.soapApi, s.prefs, s.appData, s.app),
        AppModule.provideDispatcherProvider(), s.prefs, s.appData, s.app
    )

    @After
    fun stop() = s.close()

    private fun search(filter: AdvancedFilter?): Pair<ArrayList<Claim>, ArrayList<Claim>> = runBlocking {
        // Started undispatched so the collector is already subscribed when searchClaims emits; a
        // collector started later could miss an event sent in between.
        val event = async(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.first() }
        vm.searchClaims(filter)
        // The cast fails if the first event is any other UiState, and the timeout fails the test
        // if nothing arrives within ten seconds.
        withTimeout(10_000) { (event.await() as ClaimsViewModel.UiState.ClaimsLoaded).claims }
    }

    /**
     * Joins both lists for tests that do not care about the grouping.
     */
    private fun Pair<ArrayList<Claim>, ArrayList<Claim>>.all() = first + second

    @Test
    fun readyForActionAsksForBothStatusesAndListsThemFirst() {
        // The filter value is upper case while claims carry mixed-case statuses. Both ready
        // statuses end up in the first list, and no other claim is returned.
        val claims = search(AdvancedFilter(claimStatus = "READY FOR ACTION"))
        assertEquals(setOf("Ready for Action", "Action Required"), claims.first.map { it.claimStatus }.toSet())
        assertTrue(claims.second.isEmpty())
    }

    @Test
    fun aStatusFilterKeepsOnlyThatGroup() {
        val paid = search(AdvancedFilter(claimStatus = "Paid")).all()
        assertEquals(2, paid.size)
        // mapStatus groups raw statuses, so each claim returned only needs to map to Paid, not to
        // carry that exact raw status.
        assertTrue(paid.all { ClaimsHelper.mapStatus(it.claimStatus!!) == "Paid" })
        // Without a filter every claim comes back, ready ones split off first.
        val all = search(null)
        assertEquals(7, all.all().size)
        // Of the seven claims, two sit in the first, ready list.
        assertEquals(2, all.first.size)
    }

    @Test
    fun aDateFilterKeepsClaimsServedInTheRange() {
        val fmt = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // The window runs from seven days ago to today, both as MM/dd/yyyy, the format the claims'
        // dates of service are parsed with below.
        val from = fmt.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)))
        val to = fmt.format(Date())
        val claims = search(AdvancedFilter(startDate = from, endDate = to)).all()
        // Claims served 2, 3, 5 and 6 days ago.
        assertEquals(4, claims.size)
        // Parsing works at day precision, so a claim served on the start day passes the not-before
        // check.
        assertTrue(claims.all { !fmt.parse(it.dateOfService!!)!!.before(fmt.parse(from)) })
    }
}
