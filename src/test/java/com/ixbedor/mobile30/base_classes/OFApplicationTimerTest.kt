package com.ixbedor.mobile30.base_classes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidkeystore.AndroidKeyStoreProvider
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import events.SessionEvent
import java.security.Security
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Session events sent into OFApplication's channel and the logout warnings it broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OFApplication::class)
class OFApplicationTimerTest {
    private val pre = "com.ixbedor.mobile30.utils.PRE_LOGOUT_WARN_ACTION"
    private val post = "com.ixbedor.mobile30.utils.POST_LOGOUT_WARN_ACTION"
    private val received = mutableListOf<String>()

    @Before
    fun listen() {
        val app: OFApplication = ApplicationProvider.getApplicationContext()
        // Apps of earlier tests in this sandbox left their loops on the static channel; only this app's, the newest, stays.
        ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job.children.toList().dropLast(1).forEach { it.cancel() }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { received += intent!!.action!! }
        }, IntentFilter().apply { addAction(pre); addAction(post) })
    }

    companion object {
        /** EncryptedSharedPreferences (AppModule) needs the device's keystore, which Robolectric lacks. */
        @JvmStatic @BeforeClass
        fun keyStore() { if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider()) }
    }

    private fun send(event: SessionEvent) {
        assertTrue(OFApplication.timerEvents.trySend(event).isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun advanceMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    @Test
    fun restartWarnsAfterEightMinutesAndLogsOutTwoMinutesLater() {
        send(SessionEvent(shouldStop = false, shouldRestart = true))
        advanceMinutes(7)
        assertEquals(emptyList<String>(), received)
        advanceMinutes(1)
        assertEquals(listOf(pre), received)
        advanceMinutes(2)
        assertEquals(listOf(pre, post), received)
    }

    @Test
    fun stopCancelsThePendingWarnings() {
        send(SessionEvent(shouldStop = false, shouldRestart = true))
        advanceMinutes(5)
        send(SessionEvent(shouldStop = true, shouldRestart = false))
        advanceMinutes(10)
        assertEquals(emptyList<String>(), received)
    }

    @Test
    fun aNewRestartStartsTheCountdownAgain() {
        send(SessionEvent(shouldStop = false, shouldRestart = true))
        advanceMinutes(5)
        send(SessionEvent(shouldStop = true, shouldRestart = true))
        advanceMinutes(5)
        assertEquals(emptyList<String>(), received)
        advanceMinutes(3)
        assertEquals(listOf(pre), received)
    }
}
