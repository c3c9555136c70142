package sdk.core

import com.datadog.android.api.context.DatadogContext

/**
 * Holds each feature's context and builds the SDK's context from them.
 */
interface ContextProvider {
    fun getFeature(feature: String): Map<String, Any?>

    fun setFeature(feature: String, context: Map<String, Any?>)

    fun getContext(): DatadogContext
}
