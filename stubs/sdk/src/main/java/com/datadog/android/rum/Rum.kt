// Stand-in for the Datadog Android SDK's RUM feature (not served here): views started and stopped
// are written to android.util.Log.
package com.datadog.android.rum

import com.datadog.android.Datadog

object Rum {
    @JvmStatic
    fun enable(rumConfiguration: RumConfiguration) {
        Datadog.log("RUM enabled applicationId=${rumConfiguration.applicationId} sessionSampleRate=${rumConfiguration.sessionSampleRate}")
    }
}

class RumConfiguration internal constructor(internal val applicationId: String, internal val sessionSampleRate: Float) {
    class Builder(private val applicationId: String) {
        private var sessionSampleRate = 100f

        /**
         * This option and the next three only return the builder and record nothing, unlike the
         * SDK's builder, which keeps them in the configuration.
         */
        fun useViewTrackingStrategy(strategy: Any?): Builder = this

        fun trackUserInteractions(): Builder = this

        fun trackFrustrations(enabled: Boolean): Builder = this

        fun trackLongTasks(): Builder = this

        fun setSessionSampleRate(sampleRate: Float): Builder = apply { sessionSampleRate = sampleRate }

        fun build(): RumConfiguration = RumConfiguration(applicationId, sessionSampleRate)
    }
}

interface RumMonitor {
    fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap())

    fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap())
}

object GlobalRumMonitor {
    private val monitor = object : RumMonitor {
        override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {
            Datadog.log("startView $name key=${key.javaClass.simpleName} attributes=$attributes")
        }

        override fun stopView(key: Any, attributes: Map<String, Any?>) {
            Datadog.log("stopView key=${key.javaClass.simpleName} attributes=$attributes")
        }
    }

    @JvmStatic
    fun get(): RumMonitor = monitor
}
