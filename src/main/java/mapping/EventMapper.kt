package mapping

/**
 * Maps an event before it is written; returning null drops it.
 */
interface EventMapper {
    fun map(event: Any): Any?
}

/**
 * Leaves every event unchanged.
 */
class NoOpEventMapper : EventMapper {
    override fun map(event: Any): Any? = event
}
