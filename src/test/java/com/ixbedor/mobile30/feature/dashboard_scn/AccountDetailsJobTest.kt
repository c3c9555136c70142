/*
 * Drives the app from sign-in to the dashboard, opens the current year's Health Care FSA account
 * and then a transaction's claim. Launcher taps views, follows the activity each tap starts and
 * polls with waitFor, so every text that loads after a screen appears is awaited before it is
 * read.
 */
package com.ixbedor.mobile30.feature.dashboard_scn

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearIconTextsBinding
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment
import com.ixbedor.mobile30.feature.dashboard_scn.activities.AccountDetailsActivity
import host.Launcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tapping an account on the dashboard opens its details with its balance; a transaction's claim icon opens that claim. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's height: the transactions lie below a small default screen
class AccountDetailsJobTest {
    companion object {
        /**
         * Started once before any test in the class, since the test reaches the dashboard through
         * it.
         */
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    /** The list row on [screen] that holds [text], once it shows. */
    private fun rowHolding(screen: Activity, text: String): View {
        // Rows fill in after the screen appears, and the non-null assertion on the next line
        // relies on this wait.
        Launcher.waitFor { Launcher.findText(screen.window.decorView, text) != null }
        var row: View = Launcher.findText(screen.window.decorView, text)!!
        // Climbs from the matched text view to the direct child of a RecyclerView, which is the
        // tappable row; text outside any list ends in a failed cast.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun accountRowOpensItsDetails() {
        val dashboard = Launcher.toDashboard()
        // The account name is built from the current calendar year, for example Health Care FSA
        // 2026 in that year.
        Launcher.tap(rowHolding(dashboard, "Health Care FSA ${java.time.Year.now()}"))
        val details = Launcher.follow(dashboard)
        assertTrue(details.javaClass.name, details is AccountDetailsActivity)
        Launcher.waitFor { Launcher.findText(details.window.decorView, "Health Care FSA ${java.time.Year.now()}") != null }
        assertNotNull(Launcher.findText(details.window.decorView, "\$2,155.00"))
        Launcher.tap(LinearIconTextsBinding.bind(rowHolding(details, "Reimbursement - Riverside Family Clinic")).icon)
        // The claim shows in a fragment tagged ClaimDetailsFragment.tag inside the same details
        // activity rather than a new activity, so the wait searches that fragment's view.
        Launcher.waitFor { (details as FragmentActivity).supportFragmentManager.findFragmentByTag(ClaimDetailsFragment.tag)?.view?.let { Launcher.findText(it, "Riverside Family Clinic") } != null }
    }
}
