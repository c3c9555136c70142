package logging

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore
import com.datadog.android.core.DatadogCore
import com.datadog.android.log.internal.LogsFeature

object LogsInitializer {

    /**
     * Initialize the Logs feature under the given [sdkCore] instance. If not provided, will use the default instance
     * provided by [Datadog.getInstance].
     */
    @JvmStatic
    fun initialize(logsConfiguration: LogsConfiguration, sdkCore: SdkCore = Datadog.getInstance()) {
        // This cast throws ClassCastException for any SdkCore that is not a DatadogCore.
        val defaultSdkCore = sdkCore as DatadogCore
        val logsFeature = LogsFeature(
            defaultSdkCore,
            logsConfiguration.customEndpointUrl,
            logsConfiguration.eventMapper,
        )
        // The Logs feature is active only after it is registered here.
        defaultSdkCore.registerFeature(logsFeature)
    }
}
