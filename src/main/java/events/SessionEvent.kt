package events

/**
 * A session-timer event for OFApplication's logout timer: shouldStop cancels the running warning
 * job, shouldRestart starts a new one (after cancelling the running one).
 */
data class SessionEvent(val shouldStop: Boolean, val shouldRestart: Boolean)
