// Stand-in for the Datadog Android SDK's core instance (InternalSdkCore, DatadogCore; not served
// here): it keeps the features registered with it, each feature's context is empty, and its
// InternalLogger writes to android.util.Log.
package com.datadog.android.core

import com.datadog.android.Datadog
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureScope
import com.datadog.android.api.feature.FeatureSdkCore

interface InternalSdkCore : FeatureSdkCore

class DatadogCore internal constructor() : InternalSdkCore {
    private val features = mutableMapOf<String, Feature>()

    override val internalLogger: InternalLogger = object : InternalLogger {}

    override fun getFeature(featureName: String): FeatureScope? = features[featureName]?.let { feature ->
        object : FeatureScope {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Feature> unwrap(): T = feature as T
        }
    }

    override fun registerFeature(feature: Feature) {
        features[feature.name] = feature
        Datadog.log("registerFeature ${feature.name}")
    }

    override fun getFeatureContext(featureName: String): Map<String, Any?> = emptyMap()
}
