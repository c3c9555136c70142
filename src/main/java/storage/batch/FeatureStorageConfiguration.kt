package storage.batch

/**
 * A data class that holds batch configuration parameters.
 * This class defines the limits for batching events by size, count and age.
 *
 * @property maxItemSize The maximum size of a single item in a batch.
 * @property maxItemsPerBatch The maximum number of items allowed in a single batch.
 * @property maxBatchSize The maximum total size of a batch.
 * @property oldBatchThreshold The age after which a batch is considered old.
 */
data class FeatureStorageConfiguration(
    val maxItemSize: Long, // Maximum size allowed for an individual event/item in a batch
    val maxItemsPerBatch: Int, // Maximum number of events that can be stored in a single batch
    val maxBatchSize: Long, // Maximum total size for the batch
    val oldBatchThreshold: Long // Age after which a batch is considered old
) {

    /**
     * Default values worked out: item limit 524,288 and batch limit 4,194,304, so eight
     * maximum-size items fill a batch; threshold 64,800,000, which is 18 hours in milliseconds.
     * The L suffix makes each product a Long.
     */
    companion object {
        /**
         * A default configuration with predefined values:
         * - Max item size: 512 * 1024
         * - Max items per batch: 500
         * - Max batch size: 4 * 1024 * 1024
         * - Old batch threshold: 18 * 60 * 60 * 1000
         */
        val a = FeatureStorageConfiguration(
            maxItemSize = 512 * 1024L,
            maxItemsPerBatch = 500,     // Maximum 500 items per batch
            maxBatchSize = 4 * 1024 * 1024L,
            oldBatchThreshold = 18 * 60 * 60 * 1000L
        )
    }
}
