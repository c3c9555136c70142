/*
 * Base event type. The factory methods build an EventImpl with the given payload and priority and
 * with no code, context or product data, and a null payload throws NullPointerException.
 */
package event;

public abstract class Event {

    public static Event ofDefault(Object payload) {
        return new EventImpl(null, payload, Priority.DEFAULT, null, null);
    }

    public static Event ofVeryLow(Object payload) {
        return new EventImpl(null, payload, Priority.VERY_LOW, null, null);
    }

    public static Event ofHighest(Object payload) {
        return new EventImpl(null, payload, Priority.HIGHEST, null, null);
    }

    public abstract Integer getCode();
    public abstract ProductData getProductData();
    public abstract Object getPayload();
    public abstract Priority getPriority();
    public abstract EventContext getEventContext();

}
