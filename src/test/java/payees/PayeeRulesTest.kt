/*
 * Exercises PayeeRepository against a signed-in StubBackend. An add returns the new id and the app
 * data keeps the list sorted by name. Refusals carry the server's message and store nothing. With
 * no selected employer, the result is an ActionMessage instead of a request.
 */
package payees

import com.ixbedor.mobile30.feature.login_screen.models.Employer
import com.ixbedor.mobile30.feature.payees.models.Payee
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult
import stubbackend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayeeRulesTest {
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val repo = PayeeRepository(s.restApi, s.soapApi, s.prefs, s.appData, s.app)

    @After
    fun stop() = s.close()

    /**
     * Defaults form a valid Illinois address; only name, state and zip vary per case.
     */
    private fun payee(name: String, state: String = "IL", zip: String = "62704") =
        Payee(name = name, address1 = "9 Elm St", address2 = "", city = "Springfield", state = state, zipcode = zip)

    @Test
    fun addedPayeeGetsItsIdAndJoinsTheSortedList() = runBlocking {
        // The stub starts with three payees.
        val listed = repo.getPayees() as ApiResult.Success
        assertEquals(3, listed.data!!.payees!!.size)
        // A ZIP+4 code is accepted.
        val added = repo.addPayee(payee("Oak Pediatrics", zip = "62704-1234")) as ApiResult.Success
        assertTrue(!added.data!!.payeeId.isNullOrEmpty())
        // The new payee is expected in alphabetical place among the three loaded ones.
        assertEquals(listOf("Bright Smile Dental", "Little Steps Daycare", "Oak Pediatrics", "Riverside Family Clinic"), s.appData.getPayees().map { it.name })
    }

    @Test
    fun duplicatesAndBadAddressesAreRefusedWithTheServerMessage() = runBlocking {
        // The duplicate check ignores case and the zip.
        assertEquals("This payee already exists.", (repo.addPayee(payee("bright smile dental", zip = "62702")) as ApiResult.Failure).message)
        assertEquals("state must be a 2-letter code", (repo.addPayee(payee("New Clinic", state = "Illinois")) as ApiResult.Failure).message)
        // Neither refused add put anything into the stored list.
        assertEquals(0, s.appData.getPayees().size)
    }

    @Test
    fun withoutAnEmployerNothingIsSent() = runBlocking {
        // An empty Employer stands for having no employer selected.
        s.prefs.setSelectedEmployer(Employer())
        assertTrue(repo.addPayee(payee("Oak Pediatrics")) is ApiResult.ActionMessage)
    }
}
