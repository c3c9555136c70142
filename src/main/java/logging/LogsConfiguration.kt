package logging

import mapping.EventMapper
import mapping.NoOpEventMapper

/**
 * Describes the configuration of the Logs feature.
 */
data class LogsConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventMapper,
) {
    /**
     * A Builder class for the [LogsConfiguration].
     */
    class Builder {
        /**
         * These defaults give a configuration with no custom endpoint and a mapper that leaves
         * events unchanged.
         */
        private var customEndpointUrl: String? = null
        private var eventMapper: EventMapper = NoOpEventMapper()

        /**
         * Builds the [LogsConfiguration] instance.
         * @return the new [LogsConfiguration] instance.
         */
        fun build(): LogsConfiguration {
            return LogsConfiguration(
                customEndpointUrl = customEndpointUrl,
                eventMapper = eventMapper,
            )
        }
    }
}
