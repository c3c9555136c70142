package storage

import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType

/**
 * A no-operation implementation that does nothing.
 * This is useful as a default or when nothing has to be written.
 */
class NoOpDataWriter : DataWriter<Any?> {
    /**
     * Ignores its arguments and always returns false.
     *
     * @param writer The writer that is not used
     * @param event The event that is ignored
     * @param eventType The type of the event
     * @return Always false
     */
    override fun write(writer: EventBatchWriter, event: Any?, eventType: EventType): Boolean {
        // No argument is read, so a null event or any writer gives the same result.
        return false
    }
}
