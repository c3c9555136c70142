package event;

/**
 * Has no members; Event exposes it only through getEventContext.
 */
public abstract class EventContext {
}
