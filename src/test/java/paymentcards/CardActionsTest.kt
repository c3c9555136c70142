/*
 * Tests card status labels and the card actions PaymentCardRepository offers against a signed-in
 * StubBackend. Labels come from CardStatusHelper's lookup by code. Cards are read back from the
 * app data's recent items, which fetchPaymentCards fills. So the fetch must come first, and each
 * action's result is seen by re-reading the card.
 */
package paymentcards

import com.ixbedor.mobile30.feature.payment_cards.helper.CardStatusHelper
import com.ixbedor.mobile30.feature.payment_cards.models.Cards
import com.ixbedor.mobile30.feature.payment_cards.repository.PaymentCardRepository
import com.ixbedor.mobile30.feature.payment_cards.repository.PaymentCardRepository.PaymentCardAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult
import stubbackend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardActionsTest {
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val repo = PaymentCardRepository(s.restApi, s.prefs, s.appData, s.app)
    /**
     * The !! fails setup if sign-in left no employer or employee id.
     */
    private val employeeId = s.prefs.getSelectedEmployer()!!.employeeId!!

    @After
    fun stop() = s.close()

    /**
     * Returns null when no lookup entry has the code.
     */
    private fun label(code: Int?) = CardStatusHelper.getLookup().firstOrNull { it.code == code }?.statusLabel
    /**
     * first throws if no fetched card has this first name.
     */
    private fun card(first: String) = s.appData.getRecentItems().filterIsInstance<Cards>().first { it.firstName == first }

    @Test
    fun statusCodesMapToLabels() {
        assertEquals("Activated", label(0))
        // Two different codes share the Activated label.
        assertEquals("Activated", label(2963))
        assertEquals("Inactive", label(-1))
        assertEquals("Deactivated", label(2953))
        // Unknown codes have no label.
        assertNull(label(12345))
    }

    @Test
    fun actionsFollowTheCardStatus() = runBlocking {
        // The cast fails the test unless the fetch succeeded, which also stores the cards read
        // below.
        repo.fetchPaymentCards(employeeId) as ApiResult.Success
        val alice = card("Alice")
        val daniel = card("Daniel")
        assertEquals(listOf("Activated", "Inactive"), listOf(label(alice.status), label(daniel.status)))
        // Flags are in this order: activate, replace, report missing, delete. An activated card
        // can't be activated or deleted.
        assertEquals(listOf(false, true, true, false), listOf(alice.canActivate, alice.canReplace, alice.canReportMissing, alice.canDelete))
        // An inactive card can't be replaced but can be activated, reported or deleted.
        assertEquals(listOf(true, false, true, true), listOf(daniel.canActivate, daniel.canReplace, daniel.canReportMissing, daniel.canDelete))

        repo.executeCardAction(employeeId, daniel.cardholderId!!, PaymentCardAction.ACTIVATE) as ApiResult.Success
        // Read again to get the status stored after the action.
        assertEquals("Activated", label(card("Daniel").status))
        // A second activation is refused with the server's message.
        assertEquals("This card is not waiting for activation.",
            (repo.executeCardAction(employeeId, daniel.cardholderId!!, PaymentCardAction.ACTIVATE) as ApiResult.Failure).message)

        repo.executeCardAction(employeeId, alice.cardholderId!!, PaymentCardAction.REPORT_LOST) as ApiResult.Success
        val lost = card("Alice")
        assertEquals("Deactivated", label(lost.status))
        // Once deactivated, the card can be replaced but not reported missing again.
        assertEquals(listOf(true, false), listOf(lost.canReplace, lost.canReportMissing))
        // Removal is refused for this card even after it was reported lost.
        assertEquals("The primary cardholder's card can't be removed.",
            (repo.executeCardAction(employeeId, alice.cardholderId!!, PaymentCardAction.REMOVE) as ApiResult.Failure).message)
    }
}
