/*
 * Adapts a RecordedDataQueue to QueueLifecycle; flushAndClose drains the queue before closing it.
 */
package app.recording.queue

import recording.RecordedDataQueue
import lifecycle.QueueLifecycle

class RecordedDataQueueLifecycle(
    private val recordedDataQueueRefs: RecordedDataQueue,
) : QueueLifecycle {
    override fun flush() {
        recordedDataQueueRefs.flush()
    }

    override fun flushAndClose() {
        recordedDataQueueRefs.drain()
        recordedDataQueueRefs.close()
    }
}
