package analytics

import com.datadog.android.rum.GlobalRumMonitor
import com.ixbedor.mobile30.utils.AppLogger

enum class AnalyticsEventType { CUSTOM }

enum class AnalyticsDestination { LOGGER }

/** Screen views go to the RUM monitor (Datadog); events and messages to the app's log. */
class Analytics internal constructor() {
    private val logger = AppLogger(Analytics::class.java.simpleName)

    fun startView(key: Any, name: String, attributes: Map<String, Any?>) =
        GlobalRumMonitor.get().startView(key, name, attributes)

    fun stopView(key: Any, attributes: Map<String, Any?>) = GlobalRumMonitor.get().stopView(key, attributes)

    fun trackScreenView(key: Any, name: String, attributes: Map<String, Any?>) = startView(key, name, attributes)

    fun stopScreenView(key: Any, attributes: Map<String, Any?>) = stopView(key, attributes)

    fun trackEvent(eventType: AnalyticsEventType, eventName: String, properties: Map<String, Any?>) {
        logger.info("event $eventType $eventName $properties")
    }

    /** Logged at info level, so an error reported through AppLogger does not come back here. */
    fun logMessage(payloadMessage: String, destination: AnalyticsDestination, data: Map<String, Any?>?, errorInfo: Map<String, Any?>) {
        logger.info("$destination $payloadMessage data=$data errorInfo=$errorInfo")
    }
}

/** The one Analytics, under each name callers fetch it by. */
object AnalyticsCompanion {
    private val analytics = Analytics()

    fun getInstance(): Analytics = analytics

    fun get(): Analytics = analytics

    fun getAnalytics(): Analytics = analytics

    fun getTracker(): Analytics = analytics
}
