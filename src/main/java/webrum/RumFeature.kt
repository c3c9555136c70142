package webrum

import android.content.Context
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.net.RequestFactory
import mapping.EventMapper
import mapping.NoOpEventMapper
import webbridge.WebViewTracking

/**
 * The "web-rum" feature, uploading through the "rum" feature's [requestFactory]; its mappers leave
 * events unchanged.
 */
class RumFeature(
    private val sdkCore: FeatureSdkCore,
    override val requestFactory: RequestFactory
) : StorageBackedFeature {
    override val name: String = "web-rum"

    override fun onInitialize(appContext: Context) {}

    override fun onStop() {}

    fun eventMapper(): EventMapper = NoOpEventMapper()

    fun rumEventMapper(): EventMapper = NoOpEventMapper()
}

/**
 * Keeps the RUM context of the web events seen, which replay records are linked to.
 */
class WebRumEventConsumer(private val internalLogger: InternalLogger)

/**
 * Writes the web events taken.
 */
class WebRumEventWriter(private val internalLogger: InternalLogger)

/**
 * Maps a web RUM event with [rumEventMapper].
 */
class WebRumEventMapper(private val rumEventMapper: EventMapper)

/**
 * Takes the web RUM events: maps them and writes them with [rumWriter].
 */
class WebRumEventBridge(
    private val sdkCore: FeatureSdkCore,
    private val rumEventTypeMapper: EventMapper,
    private val WebRumEventConsumer: WebRumEventConsumer,
    private val rumEventMapper: WebRumEventMapper,
    private val rumWriter: WebRumEventWriter
) : WebViewTracking
