package storage.batch

/**
 * Represents a single event for batching, containing both the actual data payload
 * and optional metadata.
 *
 * @property data The primary content of the event as a byte array.
 * @property metadata Optional additional information associated with the event, stored as a byte array.
 */
class RawBatchEvent(
    val data: ByteArray,
    val metadata: ByteArray = EMPTY
) {
    /**
     * Arrays are compared by content, not reference, so events holding equal bytes are equal, and
     * hashCode uses matching content hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance is never equal to a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=${data.contentToString()}, metadata=${metadata.contentToString()})"
    }

    companion object {
        /**
         * An empty byte array constant used as the default value for metadata when none is provided.
         */
        private val EMPTY = ByteArray(0)
    }
}
