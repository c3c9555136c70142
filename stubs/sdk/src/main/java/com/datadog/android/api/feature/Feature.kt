// Stand-in for the Datadog Android SDK's feature api (Feature, StorageBackedFeature, FeatureScope,
// FeatureSdkCore; not served here).
package com.datadog.android.api.feature

import android.content.Context
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore
import com.datadog.android.api.net.RequestFactory

interface Feature {
    val name: String

    fun onInitialize(appContext: Context)

    fun onStop()
}

interface StorageBackedFeature : Feature {
    val requestFactory: RequestFactory
}

/**
 * Offers only unwrap; the SDK's FeatureScope also has withWriteContext and sendEvent.
 */
interface FeatureScope {
    fun <T : Feature> unwrap(): T
}

interface FeatureSdkCore : SdkCore {
    val internalLogger: InternalLogger

    fun getFeature(featureName: String): FeatureScope?

    fun registerFeature(feature: Feature)

    fun getFeatureContext(featureName: String): Map<String, Any?>
}
