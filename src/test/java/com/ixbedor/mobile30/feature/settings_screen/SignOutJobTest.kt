/*
 * Drives the app from a fresh sign-in to the dashboard, opens settings from the bottom nav, taps
 * the "Sign Out" label and follows the activities that start until they settle. The stub server is
 * started once before the tests, because the sign-in works against it.
 */
package com.ixbedor.mobile30.feature.settings_screen

import com.ixbedor.mobile30.R
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import com.ixbedor.mobile30.feature.settings_screen.activities.SettingsActivity
import host.Launcher
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign out from settings leads back to the sign-in options. */
@RunWith(RobolectricTestRunner::class)
class SignOutJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun signOutReturnsToSignInOptions() {
        val settings = Launcher.click(Launcher.toDashboard(), R.id.nav_settings) as SettingsActivity
        val signOut = Launcher.findText(settings.window.decorView, "Sign Out")!!
        // findText only requires the label to be shown, so this also checks that it was laid out
        // with a height before it is tapped.
        assertTrue(signOut.height > 0)
        Launcher.tap(signOut)
        val next = Launcher.follow(settings)
        assertTrue(next.javaClass.name, next is SignInOptionsActivity)
    }
}
