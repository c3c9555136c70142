/*
 * Two end-to-end tests open the transactions screen from the dashboard's bottom nav and bind the
 * swipe-form layout of the fragment tagged TransactionsFragment.TAG. The list loads from the stub
 * server asynchronously, so every check runs through Launcher.waitFor. That call runs the main
 * looper until the condition holds and fails after ten seconds. One test narrows the list with a
 * search and opens a claim from a row. The other picks a transaction type in the filters sheet.
 */
package com.ixbedor.mobile30.feature.transactions_screen

import android.view.View
import android.widget.CheckBox
import app.ui.binding.LinearIconTextsBinding
import app.ui.binding.SwipeFormBinding
import com.ixbedor.mobile30.feature.transactions_screen.fragments.TransactionsFiltersFragment
import com.ixbedor.mobile30.R
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import host.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom nav opens the transactions from the stub; a search narrows the list; a row's claim icon opens that claim. */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun searchNarrowsTheTransactions() {
        val screen = Launcher.click(Launcher.toDashboard(), R.id.nav_transactions)
        assertTrue(screen.javaClass.name, screen is TransactionsActivity)
        val form = SwipeFormBinding.bind((screen as TransactionsActivity).supportFragmentManager.findFragmentByTag(TransactionsFragment.TAG)!!.requireView())
        // Waiting for more than one row makes sure the later count of one comes from the search
        // and not from a list that loaded only one row.
        Launcher.waitFor { (form.list.adapter?.itemCount ?: 0) > 1 }
        form.searchView.setText("Dental")
        Launcher.waitFor { form.list.adapter!!.itemCount == 1 }
        assertNotNull(Launcher.findText(form.list, "Reimbursement - Bright Smile Dental"))
        assertEquals(1, form.list.adapter!!.itemCount)
        // The single remaining row is child 0. Its claim icon is tapped, and the claim details
        // fragment is then looked for on the activity's own fragment manager.
        Launcher.tap(LinearIconTextsBinding.bind(form.list.getChildAt(0)).icon)
        Launcher.waitFor { screen.supportFragmentManager.findFragmentByTag(ClaimDetailsFragment.tag)?.view?.let { Launcher.findText(it, "Bright Smile Dental") } != null }
    }

    @Test
    fun aTypeChosenByItsLabelFiltersTheTransactions() {
        val screen = Launcher.click(Launcher.toDashboard(), R.id.nav_transactions) as TransactionsActivity
        val fragment = screen.supportFragmentManager.findFragmentByTag(TransactionsFragment.TAG)!!
        val form = SwipeFormBinding.bind(fragment.requireView())
        // Waiting for a deposit row to appear first means its later disappearance is caused by the
        // filter and not by a list that had not loaded.
        Launcher.waitFor { Launcher.findText(form.list, "Payroll contribution") != null }
        Launcher.tap(form.actionButton)
        lateinit var sheet: View
        // The filters sheet lives in the transactions fragment's child fragment manager. lateinit
        // lets the waitFor lambda store the sheet's view once it is found.
        Launcher.waitFor { fragment.childFragmentManager.findFragmentByTag(TransactionsFiltersFragment.tag)?.view?.let { sheet = it } != null }
        val boxes = listOf("All", "Deposits", "Withdrawals").map { Launcher.findText(sheet, it) as CheckBox }
        Launcher.tap(boxes[2])
        // Ticking Withdrawals clears All and Deposits, so only one type is selected.
        assertEquals(listOf(false, false, true), boxes.map { it.isChecked })
        Launcher.tap(Launcher.findText(sheet, "Apply")!!)
        Launcher.waitFor { Launcher.findText(form.list, "Payroll contribution") == null && Launcher.findText(form.list, "Reimbursement - Bright Smile Dental") != null }
        // Applying the filter writes the chosen type's label on the action button.
        assertEquals("Type: Withdrawals", form.actionButton.text.toString())
    }
}
