/*
 * Connects a WebView's JavaScript to the monitoring SDK so that RUM events, logs and replay
 * records from the page reach native features. enableTracking warns if JavaScript is off, reads
 * the replay privacy level, builds a tracker with createBridge and attaches it to the WebView.
 * createBridge resolves a web-specific feature for RUM, logs and replay. Each resolver reuses a
 * registered one or creates and registers one from the matching native feature. It then combines
 * per-feature trackers that share one writer and one session consumer.
 */
package app.webview.tracking

import com.datadog.android.Datadog
import android.webkit.WebView
import mapping.NoOpEventMapper
import com.datadog.android.api.InternalLogger
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.feature.FeatureSdkCore
import webbridge.CompositeTracker
import webbridge.NoOpTracker
import webbridge.WebViewBridge
import webbridge.WebViewTracking
import weblogs.WebLogsFeature
import weblogs.WebLogsTracker
import webreplay.ReplayFeature
import webreplay.ReplayMetaProvider
import webreplay.ReplayRecorder
import webrum.RumFeature
import webrum.WebRumEventBridge
import webrum.WebRumEventConsumer
import webrum.WebRumEventMapper
import webrum.WebRumEventWriter

object WebViewTracker {

    /**
     * Enables web view tracking for the given [WebView] object.
     *
     * When using this API, you can inject a specific [InternalSdkCore] instance to use.
     *
     * @param webView the WebView to be tracked
     * @param allowedHosts list of hosts handed to the JavaScript event bridge
     * @param sampleRate sample rate applied to logs coming from the WebView
     * @param sdkCore the SDK instance to use for reporting web logs and events. Default is the default instance.
     */
    @JvmStatic
    @Suppress("MaxLineLength")
    fun enableTracking(
        webView: WebView,
        allowedHosts: List<String>,
        sampleRate: Float = 100F,
        sdkCore: InternalSdkCore = Datadog.getInstance()
    ) {
        // Only warns: the bridge is still attached, but pages cannot call it until JavaScript is
        // enabled.
        if (!webView.settings.javaScriptEnabled) {
            (sdkCore as FeatureSdkCore).internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                JsNotEnabledMessage
            )
        }
        // sdkCore must also implement FeatureSdkCore, otherwise this cast throws
        // ClassCastException.
        val sdkCoreInstance = sdkCore as FeatureSdkCore
        val bridge = with(sdkCoreInstance) {
            val session = getFeatureContext("session-replay")
            // Falls back to "mask" when the session replay context holds no privacy level
            val dataPrivacyLevel = session["session_replay_privacy"] as? String ?: "mask"
            // The WebView's identity hash code is never null, so createBridge always builds a
            // ReplayRecorder on this path.
            val bridge = createBridge(
                sdkCore = sdkCoreInstance,
                sampleRate,
                sessionId = System.identityHashCode(webView).toString()
            )
            WebViewBridge(bridge, allowedHosts, dataPrivacyLevel)
        }
        // Page scripts reach the bridge under this name. On Android, objects added this way become
        // visible to JavaScript from the next page load.
        webView.addJavascriptInterface(bridge, "DatadogEventBridge")
    }

    /**
     * Returns the feature found under the web logs name when it is a WebLogsFeature. Otherwise it
     * builds one from the native logs feature's request factory and registers it, or logs an info
     * message and returns null when no native logs feature exists. The replay and RUM resolvers
     * below follow the same pattern.
     */
    private fun resolveLogsHandler(sdkCore: FeatureSdkCore): WebLogsFeature? {
        val webLogs = sdkCore.getFeature("web-logs")?.unwrap<StorageBackedFeature>() as? WebLogsFeature
        if (webLogs == null) {
            val logs = sdkCore.getFeature("logs")?.unwrap<StorageBackedFeature>()
            if (logs == null) {
                sdkCore.internalLogger.log(
                    InternalLogger.Level.INFO,
                    InternalLogger.Target.USER,
                    LogsNotRegisteredMessage
                )
            } else {
                val feature = WebLogsFeature(sdkCore, logs.requestFactory)
                sdkCore.registerFeature(feature)
                return feature
            }
        }
        return webLogs
    }

    private fun resolveReplayHandler(sdkCore: FeatureSdkCore): ReplayFeature? {
        val webReplay = sdkCore.getFeature("web-replay")?.unwrap<StorageBackedFeature>() as? ReplayFeature
        if (webReplay == null) {
            // Replay borrows its request factory from the native session replay feature.
            val replay = sdkCore.getFeature("session-replay")?.unwrap<StorageBackedFeature>()
            if (replay == null) {
                sdkCore.internalLogger.log(
                    InternalLogger.Level.INFO,
                    InternalLogger.Target.USER,
                    ReplayNotRegisteredMessage
                )
            } else {
                val feature = ReplayFeature(sdkCore, replay.requestFactory)
                sdkCore.registerFeature(feature)
                return feature
            }
        }
        return webReplay
    }

    private fun resolveRumHandler(sdkCore: FeatureSdkCore): RumFeature? {
        val webRum = sdkCore.getFeature("web-rum")?.unwrap<StorageBackedFeature>() as? RumFeature
        if (webRum == null) {
            // Web RUM reuses the native RUM feature's request factory.
            val rum = sdkCore.getFeature("rum")?.unwrap<StorageBackedFeature>()
            if (rum == null) {
                sdkCore.internalLogger.log(
                    InternalLogger.Level.INFO,
                    InternalLogger.Target.USER,
                    RumNotRegisteredMessage
                )
            } else {
                val feature = RumFeature(sdkCore, rum.requestFactory)
                sdkCore.registerFeature(feature)
                return feature
            }
        }
        return webRum
    }

    private fun createBridge(
        sdkCore: FeatureSdkCore,
        sampleRate: Float,
        sessionId: String?
    ): WebViewTracking {
        // All three are resolved before the early return, so each available web feature is
        // registered even when the result is a NoOpTracker.
        val rumHandler = resolveRumHandler(sdkCore)
        val logsHandler = resolveLogsHandler(sdkCore)
        val replayHandler = resolveReplayHandler(sdkCore)

        // Replay alone is not enough: with only session replay available, the page gets a
        // NoOpTracker.
        if (logsHandler == null && rumHandler == null) {
            // If neither of the features are enabled, we have nothing to do here
            return NoOpTracker()
        }

        // One consumer is shared by the RUM bridge and the replay metadata provider, so both see
        // the same session events.
        val sessionEndedConsumer = WebRumEventConsumer(sdkCore.internalLogger)

        // A single writer serves the RUM bridge, the replay recorder and the logs tracker.
        val rumWriter = WebRumEventWriter(sdkCore.internalLogger)

        // When RUM could not be resolved, both mapper slots get a NoOpEventMapper.
        val rumEventBridge =
            WebRumEventBridge(
                sdkCore = sdkCore,
                rumEventTypeMapper = rumHandler?.eventMapper() ?: NoOpEventMapper(),
                WebRumEventConsumer = sessionEndedConsumer,
                rumEventMapper = WebRumEventMapper(rumHandler?.rumEventMapper() ?: NoOpEventMapper()),
                rumWriter = rumWriter
            )

        // A null session id gives a NoOpTracker in place of replay recording.
        val replayRecorder = if (sessionId != null) {
            ReplayRecorder(
                sdkCore,
                replayHandler?.eventMapper() ?: NoOpEventMapper(),
                rumWriter,
                ReplayMetaProvider(
                    sessionId,
                    sessionEndedConsumer
                )
            )
        } else {
            NoOpTracker()
        }

        // sampleRate reaches only the logs tracker.
        return CompositeTracker(
            rumEventBridge,
            replayRecorder,
            WebLogsTracker(
                sdkCore = sdkCore,
                logsEventMapper = logsHandler?.eventMapper() ?: NoOpEventMapper(),
                rumWriter = rumWriter,
                sampleRate = sampleRate
            ),
            sdkCore.internalLogger
        )
    }

    /**
     * The messages are function objects, so their text is built only when the logger invokes them.
     */
    internal object RumNotRegisteredMessage : () -> String {
        override fun invoke(): String =
            "RUM feature is not registered, will ignore RUM events from WebView."
    }

    internal object LogsNotRegisteredMessage : () -> String {
        override fun invoke(): String = "Logs feature is not registered, will ignore Log events from WebView."
    }

    internal object ReplayNotRegisteredMessage : () -> String {
        override fun invoke(): String =
            "Session replay feature is not registered, will ignore replay records from WebView."
    }

    internal object JsNotEnabledMessage : () -> String {
        override fun invoke(): String =
            "You are trying to enable the WebViewtracking but the java script " +
                "capability was not enabled for the given WebView."
    }
}
