/*
 * Tests EligibleScannerViewModel's product search against a signed-in StubBackend. The answer
 * helper subscribes to products before sending any query, skips the states already in the replay
 * cache, and returns the first later state that is not Loading. When several queries go out back
 * to back, that state shows which query the view model answered. An expired session is made by
 * replacing the sessionId in the stored login response.
 */
package eligible

import app.di.AppModule
import app.eligible.EligibleScannerRepository
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubbackend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EligibleScannerViewModelTest {
    /**
     * Sign-in runs while the fields initialise, so each test starts with a session. The backend is
     * closed after each test.
     */
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val vm = EligibleScannerViewModel(EligibleScannerRepository(s.restApi, s.appData, s.app),
        AppModule.DefaultDispatcherProvider(), s.prefs, s.appData, s.app)

    @After
    fun stop() = s.close()

    /** The state after Loading for the last of the queries, sent one right after the other. */
    private fun answer(vararg queries: String) = runBlocking {
        // Unconfined with UNDISPATCHED starts collecting on this thread before search is called.
        // Dropping replayCache.size skips a state left over from earlier searches.
        val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            vm.products.drop(vm.products.replayCache.size).first { it !is EligibleScannerViewModel.UiState.Loading }
        }
        queries.forEach { vm.search(it) }
        withTimeout(20_000) { result.await() }
    }

    private fun products(vararg queries: String) =
        (answer(*queries) as EligibleScannerViewModel.UiState.Success).products!!.map { it.product }

    @Test
    fun digitsSearchByCodeAndTextByName() {
        assertTrue(vm.isItemCode("012345678905"))
        assertFalse(vm.isItemCode("Healwell"))
        // A 12-digit code finds one product. The lowercase name matches the brand regardless of
        // case, and an unknown word gives an empty Success.
        assertEquals(listOf("Adhesive Bandages, 30 ct"), products("012345678905"))
        assertEquals(listOf("Allergy Relief Tablets, 24 ct", "Pain Reliever Tablets, 100 ct"), products("healwell"))
        assertEquals(emptyList<String>(), products("hammock"))
    }

    @Test
    fun onlyTheLatestQueryAnswers() {
        // The second query answers alone: the "healwell" products never come back.
        assertEquals(listOf("Sunscreen Lotion SPF 50"), products("healwell", "sunscreen"))
    }

    @Test
    fun expiredSessionAsksForRestart() {
        // A clone with a changed sessionId replaces the stored login, after which the search
        // answers RestartRequired instead of Success.
        val expired = s.prefs.getHisdLoginResponse()!!.clone() as HisdLoginResponse
        expired.sessionId = "expired"
        s.prefs.setHisdLoginResponse(expired)
        assertTrue(answer("healwell") is EligibleScannerViewModel.UiState.RestartRequired)
    }
}
