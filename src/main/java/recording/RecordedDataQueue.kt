package recording

/**
 * The queue of recorded data: flush hands on what is ready, drain empties it, close shuts it.
 */
interface RecordedDataQueue {
    fun flush()

    fun drain()

    fun close()
}
