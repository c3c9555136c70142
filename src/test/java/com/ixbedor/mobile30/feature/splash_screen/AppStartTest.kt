/*
 * Launches the app from its manifest launcher intent, which first marks the device online and then
 * follows activities past the splash, and checks that it settles on sign-in options. The button is
 * found by the binding module's panel_close_button id, and its label must equal the sign_in string
 * from the resources module.
 */
package com.ixbedor.mobile30.feature.splash_screen

import android.view.View
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import app.resources2.R
import host.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts from its launcher, through OFApplication and the DI graph, to sign-in options. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun launcherLeadsToSignInOptionsWithItsButtons() {
        val activity = Launcher.launch()
        assertTrue(activity.javaClass.name, activity is SignInOptionsActivity)
        val signIn = activity.findViewById<android.widget.Button>(app.ui.binding.R.id.panel_close_button)
        assertEquals(View.VISIBLE, signIn.visibility)
        assertEquals(activity.getString(R.string.sign_in), signIn.text.toString())
    }
}
