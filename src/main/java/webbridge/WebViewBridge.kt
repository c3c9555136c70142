package webbridge

import com.datadog.android.api.InternalLogger

/**
 * Takes the events a web page sends through the bridge.
 */
interface WebViewTracking

/**
 * The object a page reaches as DatadogEventBridge; it sends to [tracking] for pages on
 * [allowedHosts], with [privacyLevel] as the replay privacy.
 */
class WebViewBridge(
    private val tracking: WebViewTracking,
    private val allowedHosts: List<String>,
    private val privacyLevel: String
)

/**
 * Sends each event to the RUM, replay or logs tracker it belongs to.
 */
class CompositeTracker(
    private val rumTracker: WebViewTracking,
    private val replayTracker: WebViewTracking,
    private val logsTracker: WebViewTracking,
    private val internalLogger: InternalLogger
) : WebViewTracking

/**
 * Drops every event.
 */
class NoOpTracker : WebViewTracking
