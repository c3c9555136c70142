/*
 * One test signs in through Launcher.toDashboard and checks that the dashboard shows the FSA
 * account with its balance once the list has loaded.
 */
package com.ixbedor.mobile30.feature.login_screen

import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import host.Launcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Web sign-in from the start: the page's login JSON, the employer choice, the tour, the dashboard. */
@RunWith(RobolectricTestRunner::class)
class WebSignInJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun signInLeadsToTheEmployersAccounts() {
        val dashboard = Launcher.toDashboard()
        assertTrue(dashboard.javaClass.name, dashboard is DashboardActivity)
        // The balance below is read without waiting, so this wait for the account name is what
        // lets the list load first.
        Launcher.waitFor { Launcher.findText(dashboard.window.decorView, "Health Care FSA 2026") != null }
        assertNotNull(Launcher.findText(dashboard.window.decorView, "\$2,155.00"))
    }
}
