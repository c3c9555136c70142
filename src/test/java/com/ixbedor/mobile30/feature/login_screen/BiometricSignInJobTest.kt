/*
 * Fakes an enrolled strong biometric through Robolectric's BiometricManager shadow, then runs two
 * launches in one test: a password sign-in that accepts consent and picks an employer, and a
 * second start that signs in through the biometric button. The second launch depends on what the
 * first stored, so the two halves cannot be split into separate tests.
 */
package com.ixbedor.mobile30.feature.login_screen

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ButtonBarBinding
import com.ixbedor.mobile30.feature.login_screen.activities.EmployersListActivity
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import com.ixbedor.mobile30.feature.login_screen.fragments.BiometricsConsentFragment
import host.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * A web sign-in with consent stores alice's biometric token; at the next start the biometric button
 * shows, the prompt's success signs in over SOAP and leads to her employers.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricSignInJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() { Launcher.startServer() }
    }

    @Test
    fun biometricSignInLeadsToTheEmployers() {
        // The device has an enrolled strong biometric.
        val manager = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(BiometricManager::class.java)
        // The shadow's canAuthenticate then reports success for BIOMETRIC_STRONG.
        Shadow.extract<ShadowBiometricManager>(manager).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }

        val employers = Launcher.signIn(Launcher.launch(), "alice", "Passw0rd!") as EmployersListActivity
        val consent = employers.supportFragmentManager.findFragmentByTag(BiometricsConsentFragment.TAG)!!
        // The consent sheet's right-hand button accepts; the employers screen stays underneath.
        Launcher.tap(ButtonBarBinding.bind(consent.requireView()).rightButton)
        Launcher.tap(Launcher.findText(employers.window.decorView, "Acme Corp")!!)
        // Choosing the employer starts the next activity; following it lets that start run before
        // the app is launched again.
        Launcher.follow(employers)

        val options = Launcher.launch()
        assertTrue(options.javaClass.name, options is SignInOptionsActivity)
        // The biometric button is looked up by id from the shared UI binding resources; it has to
        // be visible after the first pass.
        val bioButton = options.findViewById<View>(app.ui.binding.R.id.panel_ok_button)
        assertEquals(View.VISIBLE, bioButton.visibility)
        Launcher.tap(bioButton)
        Launcher.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // No real prompt appears under Robolectric; the shadow reports success to the current
        // session's callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val next = Launcher.follow(options)
        // A new EmployersListActivity instance, not the first one, must be showing, and it must
        // list Globex Retail.
        assertTrue(next.javaClass.name, next is EmployersListActivity && next !== employers)
        assertNotNull(Launcher.findText(next.window.decorView, "Globex Retail"))
    }
}
