package lifecycle

/**
 * What a queue's owner does at the end: flush hands on what is pending; flushAndClose also closes it.
 */
interface QueueLifecycle {
    fun flush()

    fun flushAndClose()
}
