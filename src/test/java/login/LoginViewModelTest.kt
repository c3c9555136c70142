/*
 * Drives LoginViewModel against a signed-in StubBackend. Each login is expected to emit a
 * LoadingEvent and then one outcome event. The tests cover the local email and phone checks, a
 * success, a server message passed through, and logout once the session or selected employer is
 * unusable. The view model and test share the backend's prefs, so prefs changes made here reach
 * the next login.
 */
package login

import app.di.AppModule
import com.ixbedor.mobile30.feature.login_screen.models.Employer
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import personalinfo.PersonalInfoRepository
import stubbackend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    /**
     * One backend per test instance, signed in before the view model is built from its parts.
     */
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val vm = LoginViewModel(PersonalInfoRepository(s.restApi, s.soapApi, s.prefs, s.appData, s.app),
        AppModule.DefaultDispatcherProvider(), s.prefs, s.appData, s.app)

    @After
    fun stop() = s.close()

    /** The event that follows LoadingEvent for one update. */
    private fun outcome(email: String, mobile: String) = runBlocking {
        // Starting undispatched on Unconfined subscribes the collector before login runs, so
        // neither event can be missed. take(2) ends collection after the outcome.
        val events = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { vm.state.take(2).toList() }
        vm.login(email, mobile)
        // A missing event fails after 20 s instead of hanging.
        val got = withTimeout(20_000) { events.await() }
        assertTrue(got[0] is LoginViewModel.LoginEvent.LoadingEvent)
        got[1]
    }

    /**
     * The cast throws if the outcome isn't an ErrorEvent.
     */
    private fun error(email: String, mobile: String) = (outcome(email, mobile) as LoginViewModel.LoginEvent.ErrorEvent).message

    @Test
    fun emailAndPhoneAreCheckedBeforeSending() {
        // validate returns null for valid input, and formatting characters around the digits are
        // accepted.
        assertNull(vm.validate("alice@example.com", "(555) 123-4567"))
        assertEquals("Enter a valid email address.", error("alice@", "5551234567"))
        assertEquals("Enter a valid phone number.", error("alice@example.com", "555-CALL-NOW"))
        // "555 1234" holds only 7 digits, so the digit-count message applies.
        assertEquals("Enter a 10-digit phone number.", error("alice@example.com", "555 1234"))
    }

    @Test
    fun serverAnswersMapToEvents() {
        assertTrue(outcome("alice.morgan@example.com", "555 123 4567") is LoginViewModel.LoginEvent.SuccessEvent)
        // The server's own check is stricter on the domain; its message is shown as is.
        assertEquals("Enter a valid e-mail address.", error("alice@example.c", "5551234567").trim())
        val expired = s.prefs.getHisdLoginResponse()!!.clone() as HisdLoginResponse
        expired.sessionId = "expired"
        // Stores a login response whose session id is changed. The next login is expected to end
        // in LogoutEvent.
        s.prefs.setHisdLoginResponse(expired)
        assertTrue(outcome("alice@example.com", "5551234567") is LoginViewModel.LoginEvent.LogoutEvent)
        // An empty Employer as the selected employer also ends in logout.
        s.prefs.setSelectedEmployer(Employer())
        assertTrue(outcome("alice@example.com", "5551234567") is LoginViewModel.LoginEvent.LogoutEvent)
    }
}
