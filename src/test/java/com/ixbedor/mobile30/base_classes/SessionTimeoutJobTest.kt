/*
 * Runs the app's inactivity timer end to end through Launcher. It opens the dashboard, sends a
 * touch, then advances the main looper by whole minutes and looks for the warning or expiry dialog
 * by its text. The first test shows the warning comes eight minutes after the touch, Stay Signed
 * In restarts the count, and Sign Out leads to sign-in options with no later dialog. The second
 * shows ten idle minutes end the session. Before each test, timer loops left by earlier apps are
 * cancelled.
 */
package com.ixbedor.mobile30.base_classes

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixbedor.mobile30.feature.login_screen.activities.SignInOptionsActivity
import host.Launcher
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The inactivity warning and logout, from a touch on a signed-in screen. */
@RunWith(RobolectricTestRunner::class)
class SessionTimeoutJobTest {
    @Before
    fun onlyThisAppsTimer() {
        // Apps of earlier tests in this sandbox left their loops on the static channel; only this app's, the newest, stays.
        ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job.children.toList().dropLast(1).forEach { it.cancel() }
    }

    /**
     * An ACTION_DOWN at the current uptime counts as user activity. Idling afterward lets the
     * reset it triggers run before time is advanced.
     */
    private fun touch(activity: Activity) {
        val now = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * idleFor moves the looper clock forward and runs everything that falls due on the way, so
     * delayed timer work fires as real minutes would.
     */
    private fun idleMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    @Test
    fun idleAfterATouchWarnsAndStaySignedInWarnsAgainAndSignOutStopsTheCountdown() {
        val dashboard = Launcher.toDashboard()
        // Thirteen minutes pass in total before the check below with no warning, because the touch
        // restarts the count.
        idleMinutes(6)
        touch(dashboard)
        idleMinutes(7)
        assertTrue(Launcher.shownDialog("Session Expiring") == null)
        // At eight minutes after the touch the warning appears.
        idleMinutes(1)
        assertNotNull(Launcher.shownDialog("Session Expiring"))
        Launcher.tapInDialog("Stay Signed In")
        // Stay Signed In restarts the count: again nothing at seven minutes, and the warning at
        // eight.
        idleMinutes(7)
        assertTrue(Launcher.shownDialog("Session Expiring") == null)
        idleMinutes(1)
        val warning = Launcher.shownDialog("Session Expiring")!!
        Launcher.tapInDialog("Sign Out")
        // The screen reached from the dashboard after Sign Out must be sign-in options.
        val next = Launcher.follow(dashboard)
        assertTrue(next.javaClass.name, next is SignInOptionsActivity)
        idleMinutes(10)
        // Ten more minutes bring no new dialog, because the latest one is still that warning, so
        // Sign Out stopped the countdown.
        assertSame(warning, ShadowDialog.getLatestDialog())
    }

    @Test
    fun tenIdleMinutesEndOnSignInOptions() {
        val dashboard = Launcher.toDashboard()
        touch(dashboard)
        // Ten minutes after the touch, with the warning at eight left unanswered, the expiry
        // dialog shows; its button, the app's alert label, leads to sign-in options.
        idleMinutes(10)
        assertNotNull(Launcher.shownDialog("Your session has expired. Please sign in again."))
        Launcher.tapInDialog(dashboard.getString(com.ixbedor.mobile30.R.string.alertButtonLabel))
        val next = Launcher.follow(dashboard)
        assertTrue(next.javaClass.name, next is SignInOptionsActivity)
    }
}
