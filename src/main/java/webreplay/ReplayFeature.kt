package webreplay

import android.content.Context
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.net.RequestFactory
import mapping.EventMapper
import mapping.NoOpEventMapper
import webbridge.WebViewTracking
import webrum.WebRumEventConsumer
import webrum.WebRumEventWriter

/**
 * The "web-replay" feature, uploading through the "session-replay" feature's [requestFactory]; its
 * mapper leaves records unchanged.
 */
class ReplayFeature(
    private val sdkCore: FeatureSdkCore,
    override val requestFactory: RequestFactory
) : StorageBackedFeature {
    override val name: String = "web-replay"

    override fun onInitialize(appContext: Context) {}

    override fun onStop() {}

    fun eventMapper(): EventMapper = NoOpEventMapper()
}

/**
 * Links replay records of the WebView [sessionId] to the RUM context [consumer] keeps.
 */
class ReplayMetaProvider(
    private val sessionId: String,
    private val consumer: WebRumEventConsumer
)

/**
 * Takes the web replay records, maps them and writes them with [rumWriter].
 */
class ReplayRecorder(
    private val sdkCore: FeatureSdkCore,
    private val eventMapper: EventMapper,
    private val rumWriter: WebRumEventWriter,
    private val metaProvider: ReplayMetaProvider
) : WebViewTracking
