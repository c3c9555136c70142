package weblogs

import android.content.Context
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.net.RequestFactory
import mapping.EventMapper
import mapping.NoOpEventMapper
import webbridge.WebViewTracking
import webrum.WebRumEventWriter

/**
 * The "web-logs" feature, uploading through the "logs" feature's [requestFactory]; its mapper leaves
 * events unchanged.
 */
class WebLogsFeature(
    private val sdkCore: FeatureSdkCore,
    override val requestFactory: RequestFactory
) : StorageBackedFeature {
    override val name: String = "web-logs"

    override fun onInitialize(appContext: Context) {}

    override fun onStop() {}

    fun eventMapper(): EventMapper = NoOpEventMapper()
}

/**
 * Takes the web log events, keeps [sampleRate] percent of them and writes them with [rumWriter].
 */
class WebLogsTracker(
    private val sdkCore: FeatureSdkCore,
    private val logsEventMapper: EventMapper,
    private val rumWriter: WebRumEventWriter,
    private val sampleRate: Float
) : WebViewTracking
