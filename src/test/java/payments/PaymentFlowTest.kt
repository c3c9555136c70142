/*
 * Tests PaymentViewModel built from real repositories over a signed-in StubBackend, reading its
 * events flow. One test pins which event each trigger method leads to, and another checks that the
 * legal text loads only once service type is set. A third drives ReceiptsAdapter's add button to
 * show it accepts a fifth receipt but refuses a sixth.
 */
package payments

import app.di.AppModule
import stubbackend.StubBackend
import android.net.Uri
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.resources2.R
import app.payments.PaymentRepository
import claims.repository.ClaimsRepository
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.feature.payments_screen.adapters.ReceiptsAdapter
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import java.math.BigDecimal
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
import payees.PayeeRepository
import payments.viewmodel.PaymentViewModel
import payments.viewmodel.PaymentViewModel.PaymentEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentFlowTest {
    private val s = StubBackend().apply { signIn("alice", "Passw0rd!") }
    private val vm = PaymentViewModel(
        PaymentRepository(s.restApi, s.soapApi, s.prefs, s.appData, s.app),
        PayeeRepository(s.restApi, s.soapApi, s.prefs, s.appData, s.app),
        DependentsRepository(s.restApi, s.prefs, s.appData, s.app),
        ClaimsRepository(s.restApi, s.prefs, s.appData, s.app),
        AppModule.provideDispatcherProvider(), s.prefs, s.appData, s.app
    )

    @After
    fun stop() = s.close()

    /** The first event after [action] that is not LoadingEvent. */
    private fun next(action: () -> Unit): PaymentEvent = runBlocking {
        // Subscribes before the action runs and skips loading events, so only the outcome is
        // returned.
        val event = async(start = CoroutineStart.UNDISPATCHED) { vm.events.first { it !is PaymentEvent.LoadingEvent } }
        action()
        // A missing event fails after 10 s instead of hanging.
        withTimeout(10_000) { event.await() }
    }

    @Test
    fun eachStepAsksForTheNextScreen() {
        // Paying a provider is the flow until the type screen says otherwise.
        assertTrue(vm.isInitialized)
        // Each trigger is expected to yield the event listed; the trailing notes name the screen
        // for each step.
        assertTrue(next { vm.triggerEmployerRefresh() } is PaymentEvent.ClaimsRequestedEvent)   // receipts
        assertTrue(next { vm.triggerClaimsRefresh() } is PaymentEvent.DependentsRequestedEvent) // payment info
        assertTrue(next { vm.triggerPaymentsRefresh() } is PaymentEvent.EmployerRequestedEvent) // service info
        assertTrue(next { vm.triggerPayeesRefresh() } is PaymentEvent.PaymentsRequestedEvent)   // review
        assertTrue(next { vm.triggerDependentsRefresh() } is PaymentEvent.PayeesRequestedEvent) // done
    }

    @Test
    fun theReviewNeedsEveryRequiredField() {
        vm.payProviderData = PayProviderData(
            selectedProvider = Payee(payeeId = "802", name = "Bright Smile Dental"),
            serviceDate = System.currentTimeMillis() - 86_400_000,
            expenseAmount = BigDecimal("60"),
            serviceFor = Dependent(id = "3002")
        )
        // No service type yet: the request can't be built.
        assertTrue(next { vm.loadLegalText() } is PaymentEvent.PayeeErrorEvent)
        // Setting the service type is enough to build the request.
        vm.payProviderData!!.serviceType = ServiceType(id = "103")
        val legal = next { vm.loadLegalText() } as PaymentEvent.LegalInfoLoadedEvent
        // The legal text names the chosen payee.
        assertTrue(legal.legalInfo.contains("pay it to Bright Smile Dental"))
    }

    @Test
    fun atMostFiveReceipts() {
        var added = 0
        var refused = ""
        // Counts accepted add taps and keeps the refusal message.
        val adapter = ReceiptsAdapter(listener = object : ReceiptsAdapter.ReceiptsListener {
            override fun onAddReceipts() { added++ }
            override fun onMaxReceiptsAdded(message: String) { refused = message }
            override fun onRemove(uri: Uri) {}
        })
        fun tapAdd() {
            // Builds and binds the holder for the last position, which the cast below expects to
            // be the add button. The themed parent lets its layout inflate with the app's theme.
            val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(s.app, R.style.AppTheme)), adapter.getItemViewType(adapter.itemCount - 1))
            adapter.bindViewHolder(holder, adapter.itemCount - 1)
            (holder as ReceiptsAdapter.AddReceiptViewHolder).binding.actionButton.performClick()
        }
        // With four receipts, the tap is accepted.
        adapter.setReceipts(List(4) { Uri.parse("file:///r$it.jpg") })
        tapAdd()
        // With five, the same tap is refused with the maxReceiptsReached string.
        adapter.setReceipts(List(5) { Uri.parse("file:///r$it.jpg") })
        tapAdd()
        // Only the first of the two taps counts as an add.
        assertEquals(1, added)
        assertEquals(s.app.getString(R.string.maxReceiptsReached), refused)
    }
}
