/*
 * A HsidLoginViewModel is built over a LoginRepository on a fresh StubBackend. validate sends a
 * card number with the selected employer's employee id, then waits up to 20 seconds for a
 * CardResult or Unavailable state. The backend is closed after each test.
 */
package app.cardvalidation

import app.di.AppModule
import app.login.HsidLoginViewModel
import app.login.HsidLoginViewModel.LoginUiState
import app.login.repository.LoginRepository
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
import stubbackend.StubBackend

/** Card validation as the card screens send it: each rejected number is one try, and the backend locks after its last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardValidationTest {
    private val backend = StubBackend()
    private val viewModel = HsidLoginViewModel(
        LoginRepository(backend.restApi, backend.soapApi, backend.prefs, backend.appData, backend.app),
        AppModule.DefaultDispatcherProvider(), backend.prefs, backend.appData, backend.app
    )

    @After
    fun stop() = backend.close()

    private fun validate(card: String): LoginUiState = runBlocking {
        // The two !! operators make the test fail with a NullPointerException if sign-in left no
        // selected employer or no employee id.
        viewModel.validateCard(card, backend.prefs.getSelectedEmployer()!!.employeeId!!)
        withTimeout(20_000) { viewModel.uiState.first { it is LoginUiState.CardResult || it is LoginUiState.Unavailable } }
    }

    @Test
    fun rightCardPasses() {
        backend.signIn("bob", "Secret#22")
        // requireCardValidation is a string, so it is compared with "true".
        assertEquals("true", backend.prefs.getSelectedEmployer()!!.requireCardValidation)
        assertTrue((validate("4111111111111234") as LoginUiState.CardResult).cardValid)
    }

    @Test
    fun rejectedCardsUseUpTheTries() {
        backend.signIn("bob", "Secret#22")
        // The try count is read from the stored login response, so the loop follows whatever
        // maxCardRetries the backend sends.
        val tries = backend.prefs.getHisdLoginResponse()!!.cardInfo!!.maxCardRetries!!.toInt()
        // Each wrong number must give a CardResult with cardValid false. If any other state
        // arrives, the cast throws and the test fails.
        repeat(tries) { assertEquals(false, (validate("4111111111110000") as LoginUiState.CardResult).cardValid) }
        // Once the tries are used up, even the right card is refused until customer service unlocks it.
        assertTrue(validate("4111111111111234") is LoginUiState.Unavailable)
    }
}
