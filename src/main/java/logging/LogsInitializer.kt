package logging

import feature.LogsFeature
import sdk.Sdk
import sdkapi.SdkCore
import sdkcore.DefaultSdkCore

object LogsInitializer {

    /**
     * Initialize the Logs feature under the given [sdkCore] instance. If not provided, will use the default instance
     * provided by [Sdk.getInstance].
     */
    @JvmStatic
    fun initialize(logsConfiguration: LogsConfiguration, sdkCore: SdkCore = Sdk.getInstance()) {
        // This cast throws ClassCastException for any SdkCore that is not a DefaultSdkCore.
        val defaultSdkCore = sdkCore as DefaultSdkCore
        val logsFeature = LogsFeature(
            defaultSdkCore,
            logsConfiguration.customEndpointUrl,
            logsConfiguration.eventMapper,
        )
        // The Logs feature is active only after it is registered here.
        defaultSdkCore.registerFeature(logsFeature)
    }
}
