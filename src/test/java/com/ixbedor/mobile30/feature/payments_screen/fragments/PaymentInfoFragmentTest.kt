/*
 * Tests PaymentInfoFragment inside a bare PaymentsActivity, steering it through the activity's
 * PaymentViewModel instead of the earlier screens. open sets the view model's flag and data and
 * calls triggerClaimsRefresh; the looper is then idled and the top fragment taken as the payment
 * info step. Each test fills or clicks fields, idles again, and checks which fragment came next
 * and what landed in payProviderData.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.resources2.R
import com.google.android.material.textfield.TextInputLayout
import com.ixbedor.mobile30.feature.payees.activities.PayeesActivity
import com.ixbedor.mobile30.feature.payees.models.Payee
import com.ixbedor.mobile30.feature.payments_screen.activities.PaymentsActivity
import com.ixbedor.mobile30.feature.payments_screen.models.PayProviderData
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.viewmodel.PaymentViewModel

@RunWith(RobolectricTestRunner::class)
class PaymentInfoFragmentTest {
    private val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
    /**
     * Keyed to the activity, so any fragment asking the activity's provider for PaymentViewModel
     * gets this same instance.
     */
    private val vm = ViewModelProvider(activity)[PaymentViewModel::class.java]

    /**
     * Fragment transactions and clicks post work to the main looper; idling runs it before the
     * next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun top() = activity.supportFragmentManager.fragments.last()

    /** The receipts step is done: the payment info step opens. */
    private fun open(payProvider: Boolean): PaymentInfoFragment {
        // As the two tests use it, true opens the step for paying a provider and false for paying
        // yourself back.
        vm.isInitialized = payProvider
        vm.payProviderData = PayProviderData()
        // Triggering the refresh is what brings the payment info step on top, which the cast below
        // relies on.
        vm.triggerClaimsRefresh()
        idle()
        return top() as PaymentInfoFragment
    }

    private fun View.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error

    @Test
    fun everyFieldIsNeededBeforeTheServiceInfo() {
        val info = open(payProvider = false)
        val view = info.requireView()
        view.findViewById<View>(R.id.payment_info_continue).performClick()
        idle()
        // With nothing filled in, the step stays on top and all three input layouts show an error.
        assertTrue(top() is PaymentInfoFragment)
        assertNotNull(view.error(R.id.payment_info_provider_layout))
        assertNotNull(view.error(R.id.payment_info_amount_layout))
        assertNotNull(view.error(R.id.payment_info_date_layout))
        view.text(R.id.payment_info_provider, "Clear View Optical")
        view.text(R.id.payment_info_amount, "80")
        info.dateSelected(3, 0, 2025)
        view.findViewById<View>(R.id.payment_info_continue).performClick()
        idle()
        // Paying yourself back goes on to the reimbursement's service info.
        assertTrue(top() is payment.serviceinfo.PaymentServiceInfoFragment)
        assertEquals("Clear View Optical", vm.payProviderData!!.selectedProvider!!.name)
        assertEquals(BigDecimal("80"), vm.payProviderData!!.expenseAmount)
        // Only that some service date was stored is checked, not its value.
        assertNotNull(vm.payProviderData!!.serviceDate)
    }

    @Test
    fun payingAProviderPicksASavedPayee() {
        val view = open(payProvider = true).requireView()
        view.findViewById<View>(R.id.payment_info_provider).performClick()
        // Tapping the provider field starts PayeesActivity for a result, with PAYEE_SELECTION set
        // to true.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PayeesActivity::class.java.name, picker.component!!.className)
        assertTrue(picker.getBooleanExtra("PAYEE_SELECTION", false))
        val payee = Payee(payeeId = "801", name = "Riverside Family Clinic")
        // The picker is never run; the test hands back a chosen Payee as if it had finished with
        // RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("SELECTED_PAYEE", payee))
        view.text(R.id.payment_info_amount, "42.50")
        (top() as PaymentInfoFragment).dateSelected(3, 0, 2025)
        view.findViewById<View>(R.id.payment_info_continue).performClick()
        idle()
        // This flow ends on a service info fragment from a different package than the
        // reimbursement one checked in the other test.
        assertTrue(top() is app.payments.serviceinfo.PaymentServiceInfoFragment)
        assertEquals("801", vm.payProviderData!!.selectedProvider!!.payeeId)
    }
}
