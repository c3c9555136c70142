package events

/**
 * A session-timer event for OFApplication's logout timer: shouldRestart starts a new warning job
 * (after cancelling the running one), shouldStop cancels the running one.
 */
data class SessionEvent(val shouldRestart: Boolean, val shouldStop: Boolean)
