/*
 * Exercises LoginRepository.biometricLogin against a StubBackend. loginWithToken saves a login
 * response carrying the token to preferences and runs the call blocking. It requires
 * ApiResult.Success and unwraps the first login item from the envelope. The tests then compare
 * that item's status fields, employers or failure message.
 */
package app.login.repository

import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginEnvelope
import com.ixbedor.mobile30.feature.login_screen.models.HisdLoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult
import stubbackend.StubBackend

/** Biometric sign-in: the stored biometric token goes to the SOAP login, which answers with login items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginRepositoryTest {
    private val backend = StubBackend()
    private val repository = LoginRepository(backend.restApi, backend.soapApi, backend.prefs, backend.appData, backend.app)

    @After
    fun stop() = backend.close()

    private fun loginWithToken(token: String): HisdLoginResponse {
        // Must run before biometricLogin so the call picks up this token; the response saved holds
        // the token and nothing else.
        backend.prefs.setHisdLoginResponse(HisdLoginResponse(touchIdToken = token))
        val result = runBlocking { repository.biometricLogin() }
        // The result's string is the assertion message, so when this trips it shows what the call
        // returned instead.
        assertTrue(result.toString(), result is ApiResult.Success)
        // A null anywhere in the envelope chain fails here with a NullPointerException rather than
        // an assertion.
        return ((result as ApiResult.Success<HisdLoginEnvelope>).data!!.body!!.hsidLoginResponse!!.item!![0])
    }

    @Test
    fun knownTokenSignsIn() {
        val login = loginWithToken("bio-alice-0001")
        assertEquals("O1", login.loginStatus)
        assertEquals("s1", login.isOptumBankEligible)
        assertNotNull(login.sessionId)
        assertEquals(listOf("Acme Corp", "Globex Retail"), login.employers.map { it.employerName })
    }

    @Test
    fun unknownTokenIsRefused() {
        // A refused token still comes back as ApiResult.Success; the refusal is carried in the
        // item's status fields and failure message.
        val login = loginWithToken("bio-nobody")
        assertEquals("Q0", login.loginStatus)
        assertEquals("x4", login.isOptumBankEligible)
        assertTrue(login.failMessage!!.contains("Biometric sign-in is not set up"))
    }
}
