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
import org.robolectric.shadows.ShadowDialog

/** Payments jobs from the start: pay a provider, reimburse myself; the stub then lists the new claim. */
@RunWith(RobolectricTestRunner::class)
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

    /** Taps the row holding [text] as the list's adapter binds it, looking into nested lists. */
    private fun tap(rv: RecyclerView, text: String): Boolean {
        @Suppress("UNCHECKED_CAST") val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (i in 0 until a.itemCount) {
            val row = a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
            val inner = Launcher.find(row, RecyclerView::class.java)
            if (inner != null && tap(inner, text)) return true
            if (inner == null && has(row, text)) return row.performClick()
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
        Launcher.waitFor { root()?.let(pick)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0 }
        return rv
    }

    private fun okLatestDialog() {
        Launcher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        (d.findViewById<View>(IdIds.okButton) ?: (d as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
    }

    /**
     * Payments → the flow's row → no documents → payment info ([payee] picked from the saved payees,
     * or [vendor] typed) → service info ([fields] gives service-for, category, type, submit) →
     * no receipts → review → agree to the legal text → success; then the claims list.
     */
    private fun submit(flowRow: (SummaryPanelBinding) -> View, payee: String?, vendor: String, amount: String, fields: (View) -> List<View>): RecyclerView {
        pay = Launcher.click(Launcher.toDashboard(), R.id.nav_payment) as FragmentActivity
        assertTrue(pay.javaClass.name, pay is PaymentsActivity)
        flowRow(screen("PaymentTypeSelectionFragment", SummaryPanelBinding::bind)).performClick()
        screen("ReviewDocumentsFragment", ProgressLayoutBinding::bind).status.secondaryButton.performClick()
        val info = screen("PaymentInfoFragment") { it }
        if (payee != null) {
            info.findViewById<View>(AppR.id.payment_info_provider).performClick()
            forResult { payees -> assertTrue(tap(list { payees.window.decorView }, payee)) }
        } else {
            info.findViewById<EditText>(AppR.id.payment_info_provider).setText(vendor)
        }
        info.findViewById<EditText>(AppR.id.payment_info_amount).setText(amount)
        info.findViewById<View>(AppR.id.payment_info_date).performClick()
        val picker = { pay.supportFragmentManager.fragments.last { it.isVisible }.childFragmentManager.fragments.firstOrNull()?.view }
        Launcher.waitFor { picker() != null }
        DatePickerBinding.bind(picker()!!).button.performClick()
        info.findViewById<View>(AppR.id.payment_info_continue).performClick()
        val (serviceFor, category, type, send) = screen("PaymentServiceInfoFragment", fields)
        val service = pay.supportFragmentManager.fragments.last { it.isVisible }
        val dialog = { service.childFragmentManager.fragments.lastOrNull { it.isVisible }?.view }
        // Sent empty, each field says it is required, in the layout that holds it.
        send.performClick()
        for (field in listOf(serviceFor, category, type)) {
            val layout = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().first()
            assertEquals("${layout.hint} is required.", layout.error.toString())
        }
        okLatestDialog()
        serviceFor.performClick()
        forResult { deps -> assertTrue(tap(list { deps.window.decorView }, "Emma")) }
        category.performClick()
        assertTrue(tap(list(root = dialog), "Dental"))
        Launcher.waitFor { (category as TextView).text.toString() == "Dental" }
        type.performClick()
        assertTrue(tap(list({ RecyclerListBinding.bind(it).secondaryList }, dialog), "Dental Cleaning"))
        Launcher.waitFor { (type as TextView).text.toString() == "Dental Cleaning" }
        send.performClick()
        okLatestDialog()
        val review = screen("PayProviderReviewFragment", ScrollFormBinding2::bind)
        assertEquals(vendor, review.providerRow.value.text.toString())
        review.legalInfoLink.performClick()
        okLatestDialog()
        screen("PaymentSuccessFragment") { it }
        // Agreed once: the success screen is in sight, no dialog is left over it.
        assertTrue(ShadowDialog.getShownDialogs().none { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === pay } })
        // The stub's claim list, as the claims screen shows it, now holds the new claim.
        val claims = Launcher.click(pay, R.id.nav_claims) as FragmentActivity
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
