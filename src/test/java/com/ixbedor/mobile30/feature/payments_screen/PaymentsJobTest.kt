package com.ixbedor.mobile30.feature.payments_screen

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdIds
import app.resources2.R as AppR
import app.ui.binding.ActionDialogBinding
import app.ui.binding.DatePickerBinding
import app.ui.binding.FormScreenBinding2
import app.ui.binding.ListScreenBinding
import app.ui.binding.ProgressFormBinding
import app.ui.binding.ProgressLayoutBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.ScrollFormBinding2
import app.ui.binding.SummaryPanelBinding
import com.google.android.material.textfield.TextInputLayout
import com.ixbedor.mobile30.R
import com.ixbedor.mobile30.feature.claims_screen.activities.ClaimsActivity
import com.ixbedor.mobile30.feature.claims_screen.fragments.ViewClaimsFragment
import com.ixbedor.mobile30.feature.payments_screen.activities.PaymentsActivity
import host.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Payments jobs from the start: pay a provider, reimburse myself; the stub then lists the new claim. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's height: the service fields lie below a small default screen's bottom nav
class PaymentsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    private lateinit var pay: FragmentActivity

    private fun <T> screen(name: String, bind: (View) -> T): T {
        Launcher.waitFor { pay.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.javaClass?.simpleName == name }
        return bind(pay.supportFragmentManager.fragments.last { it.isVisible }.requireView())
    }

    private fun has(v: View, text: String): Boolean =
        v is TextView && v.text.contains(text) || v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) }

    /** Taps the row holding [text] as the list shows it, looking into nested lists. */
    private fun tap(rv: RecyclerView, text: String): Boolean {
        for (i in 0 until rv.childCount) {
            val row = rv.getChildAt(i)
            val inner = Launcher.find(row, RecyclerView::class.java)
            if (inner != null && tap(inner, text)) return true
            if (inner == null && has(row, text)) return true.also { Launcher.tap(row) }
        }
        return false
    }

    /** Runs the screen the fragment starts for a result, lets [choose] act on it, hands its result back. */
    private fun forResult(choose: (Activity) -> Unit) {
        val asked = shadowOf(pay).nextStartedActivityForResult
        shadowOf(pay.application).nextStartedActivity // the same start, so that Launcher.follow won't run it again
        @Suppress("UNCHECKED_CAST")
        val other = Robolectric.buildActivity(Class.forName(asked.intent.component!!.className) as Class<Activity>, asked.intent).setup().get()
        choose(other)
        Launcher.waitFor { other.isFinishing }
        shadowOf(pay).receiveResult(asked.intent, shadowOf(other).resultCode, shadowOf(other).resultIntent)
    }

    /** The list on the screen or dialog of [root], once it has rows. */
    private fun list(pick: (View) -> RecyclerView? = { Launcher.find(it, RecyclerView::class.java) }, root: () -> View?): RecyclerView {
        lateinit var rv: RecyclerView
        Launcher.waitFor { root()?.let(pick)?.also { rv = it }?.childCount ?: 0 > 0 }
        return rv
    }

    private fun okLatestDialog() {
        Launcher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        Launcher.tap(d.findViewById<View>(IdIds.okButton) ?: (d as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Payments → the flow's row → no documents → payment info ([payee] picked from the saved payees,
     * or [vendor] typed) → service info ([fields] gives service-for, category, type, submit) →
     * no receipts → review → back to payment info and on again → review → agree to the legal text →
     * success; then the claims list.
     */
    private fun submit(flowRow: (SummaryPanelBinding) -> View, payee: String?, vendor: String, amount: String, fields: (View) -> List<View>): RecyclerView {
        pay = Launcher.click(Launcher.toDashboard(), R.id.nav_payment) as FragmentActivity
        assertTrue(pay.javaClass.name, pay is PaymentsActivity)
        Launcher.tap(flowRow(screen("PaymentTypeSelectionFragment", SummaryPanelBinding::bind)))
        Launcher.tap(screen("ReviewDocumentsFragment", ProgressLayoutBinding::bind).status.secondaryButton)
        val info = screen("PaymentInfoFragment") { it }
        if (payee != null) {
            Launcher.tap(info.findViewById<View>(AppR.id.payment_info_provider))
            forResult { payees -> assertTrue(tap(list { payees.window.decorView }, payee)) }
        } else {
            info.findViewById<EditText>(AppR.id.payment_info_provider).setText(vendor)
        }
        info.findViewById<EditText>(AppR.id.payment_info_amount).setText(amount)
        Launcher.tap(info.findViewById<View>(AppR.id.payment_info_date))
        val picker = { pay.supportFragmentManager.fragments.last { it.isVisible }.childFragmentManager.fragments.firstOrNull()?.view }
        Launcher.waitFor { picker() != null }
        Launcher.tap(DatePickerBinding.bind(picker()!!).button)
        Launcher.tap(info.findViewById<View>(AppR.id.payment_info_continue))
        val (serviceFor, category, type, send) = screen("PaymentServiceInfoFragment", fields)
        val service = pay.supportFragmentManager.fragments.last { it.isVisible }
        val dialog = { service.childFragmentManager.fragments.lastOrNull { it.isVisible }?.view }
        // Sent empty, each field says it is required, in the layout that holds it.
        Launcher.tap(send)
        for (field in listOf(serviceFor, category, type)) {
            val layout = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().first()
            assertEquals("${layout.hint} is required.", layout.error.toString())
        }
        okLatestDialog()
        Launcher.tap(serviceFor)
        forResult { deps -> assertTrue(tap(list { deps.window.decorView }, "Emma")) }
        Launcher.tap(category)
        assertTrue(tap(list(root = dialog), "Dental"))
        Launcher.waitFor { (category as TextView).text.toString() == "Dental" }
        Launcher.tap(type)
        assertTrue(tap(list({ RecyclerListBinding.bind(it).secondaryList }, dialog), "Dental Cleaning"))
        Launcher.waitFor { (type as TextView).text.toString() == "Dental Cleaning" }
        Launcher.tap(send)
        okLatestDialog()
        screen("PayProviderReviewFragment") { it }
        // Back to payment info and on again: the service fields come back as they were chosen.
        repeat(2) { pay.onBackPressedDispatcher.onBackPressed() }
        Launcher.tap(screen("PaymentInfoFragment") { it }.findViewById<View>(AppR.id.payment_info_continue))
        val again = screen("PaymentServiceInfoFragment", fields)
        assertEquals(listOf("Dental", "Dental Cleaning"), again.subList(1, 3).map { (it as TextView).text.toString() })
        Launcher.tap(again[3])
        okLatestDialog()
        val review = screen("PayProviderReviewFragment", ScrollFormBinding2::bind)
        assertEquals(vendor, review.providerRow.value.text.toString())
        Launcher.tap(review.legalInfoLink)
        okLatestDialog()
        val success = screen("PaymentSuccessFragment", ActionDialogBinding::bind)
        // Agreed once: the success screen is in sight, no dialog is left over it.
        assertTrue(ShadowDialog.getShownDialogs().none { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === pay } })
        Launcher.tap(success.secondaryButton)
        // Go to Dashboard, then Claims: the stub's claim list, as the claims screen shows it, now holds the new claim.
        val claims = Launcher.click(Launcher.follow(pay), R.id.nav_claims) as FragmentActivity
        assertTrue(claims.javaClass.name, claims is ClaimsActivity)
        return ListScreenBinding.bind(claims.supportFragmentManager.findFragmentByTag(ViewClaimsFragment.tag)!!.requireView()).listView
    }

    /** How many claims of the list hold all [texts], once one does. */
    private fun listed(rv: RecyclerView, vararg texts: String): Int {
        var n = 0
        Launcher.waitFor {
            @Suppress("UNCHECKED_CAST") val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@waitFor false
            n = (0 until a.itemCount).count { i -> a.createViewHolder(rv, 0).also { a.bindViewHolder(it, i) }.itemView.let { row -> texts.all { has(row, it) } } }
            n > 0
        }
        return n
    }

    @Test
    fun payAProvider() {
        val claims = submit({ it.detailsRow }, "Bright Smile Dental", "Bright Smile Dental", "75.00") {
            ProgressFormBinding.bind(it).run { listOf(emailInput, nameInput, phoneInput, submitButton) }
        }
        assertEquals(1, listed(claims, "Bright Smile Dental", "\$75.00"))
    }

    @Test
    fun reimburseMyself() {
        val claims = submit({ it.actionRow }, null, "Corner Dental Care", "42.50") {
            FormScreenBinding2.bind(it).run { listOf(nameText, emailText, phoneText, submitButton) }
        }
        assertEquals(1, listed(claims, "Corner Dental Care", "\$42.50"))
    }
}
