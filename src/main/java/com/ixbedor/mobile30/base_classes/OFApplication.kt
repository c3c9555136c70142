/*
 * Runs the startup initializers and then a ten-minute, two-stage inactivity timer that broadcasts
 * pre- and post-logout warning intents locally. A coroutine on the process lifecycle scope reads
 * session events from the shared companion channel and cancels or restarts the warning job. The
 * companion object holds process-wide state: that channel, the time of the pre-warning, session
 * and screen flags, and the Datadog logger. initThirdPartySdks reads FeatureFlags and the injected
 * context. When the Datadog flag is on, it sets up the core SDK, then RUM, session replay, logs
 * and tracing.
 */
package com.ixbedor.mobile30.base_classes

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialogs.ServerConfig
import app.featureconfig.FeatureConfigInitializer
import app.featureconfig.FeatureFlags
import app.resources2.R
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.utils.AppLogger
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import logging.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.sessionreplay.SessionReplay
import com.datadog.android.sessionreplay.SessionReplayConfiguration
import com.datadog.android.sessionreplay.SessionReplayPrivacy
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import network.ConnectivityChecker
import io.opentracing.util.GlobalTracer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import startup.ApplicationInitializer
import events.SessionEvent
import java.util.concurrent.atomic.AtomicReference

class OFApplication : BaseHiltApplication() {

    @Inject
    lateinit var appData: AppDataStore
    /**
     * Inside instance methods this private logger shadows the companion's Datadog-backed logger
     * property of the same name.
     */
    private val logger: AppLogger

    init {
        val loggerTag = OFApplication::class.java.simpleName
        logger = AppLogger(loggerTag)
    }

    override fun onCreate() {
        super.onCreate()
        // Feature configuration is loaded before the other initializers and before the timer loop
        // starts listening.
        FeatureConfigInitializer.initialize(this, appData)
        ApplicationInitializer.initialize(this)
        startLogOutTimer()
    }

    @Inject
    @ApplicationContext
    lateinit var context: Context

    var warnJob: Job? = null
        private set

    private fun startLogOutTimer() {
        //APP INACTIVITY PRE & POST WARNINGS
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Iterating the channel suspends until an event arrives, so the loop ends only if the
            // channel is closed.
            for (event in timerEvents) {
                // An event with both flags set behaves like a plain restart, because the restart
                // branch cancels again anyway.
                if (event.shouldStop) {
                    warnJob?.takeIf { it.isActive }?.cancel()
                }
                if (event.shouldRestart) {
                    // Cancelling before relaunching keeps at most one warning job from this loop
                    // running at a time.
                    warnJob?.takeIf { it.isActive }?.cancel()
                    startWarnTimers()
                }
                logger.debug("logOutTimerInit $event")
            }
        }
    }

    private fun startWarnTimers() {
        warnJob = ProcessLifecycleOwner.get().lifecycleScope.launch {
            logger.debug("startPreWarnTimer started")
            // 1000 × 60 × 8 = 480,000 ms, so the pre-logout warning fires eight minutes after the
            // restart.
            delay(1000L * 60L * 8L)
            // Stamps the pre-warning moment, which the companion exposes through
            // sessionWarningStartTime.
            lastActivity.set(System.currentTimeMillis())
            if (isActive) {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.ixbedor.mobile30.utils.PRE_LOGOUT_WARN_ACTION"))
            }
            logger.debug("startPreWarnTimer ended")
            logger.debug("startPostWarnTimer started")
            // A further 120,000 ms puts the post-logout warning ten minutes after the timer
            // started.
            delay(1000L * 60L * 2L)
            logger.debug("startPostWarnTimer ended")
            if (isActive) {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.ixbedor.mobile30.utils.POST_LOGOUT_WARN_ACTION"))
            }
            cancel()
        }
    }


    fun initThirdPartySdks() {
        val datadogEnabled = FeatureFlags.isDatadogEnabled
        logger.debug("DataDog is Enabled $datadogEnabled")
        if (datadogEnabled) {


            val path = ServerConfig.baseUrl
            // Only the literal https scheme prefix is stripped, so any path after the host stays
            // in the first-party host entry.
            val urls = listOf(path.replace("https://", ""))
            val rumSample = FeatureFlags.datadogRumSampling
            val sessionReplaySample = FeatureFlags.datadogSessionReplaySampling
            val maskingType = FeatureFlags.datadogMaskingType
            logger.debug("DataDog:::$rumSample:::$sessionReplaySample::$maskingType")
            // The debug environment name is lowercased, while the default name is used as stored.
            val esFunctionalTypeName = if (ConnectivityChecker.checkFeatureFlagUseDebugEnvironment()) {
                getString(R.string.datadog_env_debug).lowercase()
            } else {
                getString(R.string.datadog_env_default)
            }

            // A blank or whitespace-only flag value falls back to the literal token written here.
            val ddToken = FeatureFlags.datadogToken.takeIf { !it.isBlank() } ?: "<DATADOG_CLIENT_TOKEN>"

            //DATA DOG
            val ddConfig =
                Configuration.Builder(
                    clientToken = ddToken,
                    env = esFunctionalTypeName
                )
                    .useSite(DatadogSite.US1)
                    .setFirstPartyHosts(urls)
                    .build()

            // Passing null to useViewTrackingStrategy turns off automatic view tracking, so views
            // are not recorded unless something reports them.
            val ddRum = RumConfiguration
                .Builder(applicationId = "<DATADOG_APPLICATION_ID>")
                .useViewTrackingStrategy(null)
                .trackUserInteractions()
                .trackFrustrations(true)
                .trackLongTasks()
                .setSessionSampleRate(rumSample.toFloat())
                .build()

            val dataDogSessionReplay = SessionReplayConfiguration
                .Builder(sessionReplaySample.toFloat())

            // The branch order matters. For example, "mask_user_input" contains "mask" and gets
            // MASK, not MASK_USER_INPUT. Any value containing "allow" gets ALLOW even if it also
            // contains "mask".
            when {
                maskingType.contains("allow", ignoreCase = true) ->
                    dataDogSessionReplay.setPrivacy(SessionReplayPrivacy.ALLOW)

                maskingType.contains("mask", ignoreCase = true) ->
                    dataDogSessionReplay.setPrivacy(SessionReplayPrivacy.MASK)

                else ->
                    dataDogSessionReplay.setPrivacy(SessionReplayPrivacy.MASK_USER_INPUT)

            }

            // The core SDK must be initialized before session replay, RUM, logs and trace are
            // enabled below.
            Datadog.initialize(
                context, ddConfig,
                TrackingConsent.GRANTED
            )
            SessionReplay.enable(dataDogSessionReplay.build())
            Rum.enable(ddRum)
            Datadog.setVerbosity(Log.INFO)
            Logs.enable(
                LogsConfiguration.Builder()
                    .build()
            )
            // This logger is published through the companion so other code can reach it. It stays
            // null when Datadog is disabled.
            datadogLogger = Logger.Builder()
                .setNetworkInfoEnabled(true)
                .setLogcatLogsEnabled(true)
                .setRemoteSampleRate(100f)
                .setBundleWithTraceEnabled(true)
                .setName("Android ExampleApp")
                .build()

            Trace.enable(
                TraceConfiguration.Builder()
                    .build()
            )

            val tracer: AndroidTracer = AndroidTracer.Builder()
                .build()

            // If a global tracer is already registered, it is kept and this one is discarded.
            GlobalTracer.registerIfAbsent(tracer)
        }
    }

    companion object {
        var stateFlag: Boolean = false
        var sharedValue: String = ""
        /**
         * Holds null until the first pre-logout warning has fired.
         */
        val lastActivity = AtomicReference<Long>()
        var datadogLogger: Logger? = null
            private set
        /**
         * Read-only view of datadogLogger, which only initThirdPartySdks sets.
         */
        val logger: Logger? get() = datadogLogger

        /** False on the sign-in screens; set once a session starts, and then the timer events flow. */
        var isActive: Boolean = false
        fun setSessionActive(active: Boolean) { isActive = active }

        /** The class name of the activity last resumed. */
        var sessionId: String = ""
        val currentScreenName: String get() = sessionId

        /** The channel the session events go to (the logout timer's). */
        fun eventBus(): SendChannel<SessionEvent> = timerEvents

        /** When the pre-logout warning went out; the post-logout countdown runs from it. */
        fun sessionWarningStartTime(): AtomicReference<Long> = lastActivity

        private var warned = false
        fun isWarned(): Boolean = warned
        fun setWarned(value: Boolean) { warned = value }

        private var networkLogEnabled = false
        fun isReady(): Boolean = networkLogEnabled
        fun setNetworkLogEnabled(enabled: Boolean) { networkLogEnabled = enabled }
        var statusFlag: Boolean = false
        /**
         * With no capacity argument this is a rendezvous channel: each send suspends until the
         * timer loop receives it.
         */
        val timerEvents = Channel<SessionEvent>()
        var modeFlag: Boolean = false
    }
}
