package t0

/**
 * A no-operation implementation that does nothing.
 * This is useful as a default or when nothing has to be written.
 */
class e : a_2 {
    /**
     * Ignores its arguments and always returns false.
     *
     * @param writer The writer that is not used
     * @param event The event that is ignored
     * @param eventType The type of the event
     * @return Always false
     */
    override fun a(writer: b_2, event: Any?, eventType: c_2): Boolean {
        // No argument is read, so a null event or any writer gives the same result.
        return false
    }
}
