// Stand-in for the Datadog Android SDK's LogsFeature (not served here): registered under "logs";
// it keeps its endpoint and event mapper and sends nothing.
package com.datadog.android.log.internal

import android.content.Context
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.net.RequestFactory

class LogsFeature(
    internal val sdkCore: FeatureSdkCore,
    internal val customEndpointUrl: String?,
    internal val eventMapper: Any
) : StorageBackedFeature {
    override val name: String = "logs"

    override val requestFactory: RequestFactory = object : RequestFactory {}

    override fun onInitialize(appContext: Context) {}

    override fun onStop() {}
}
