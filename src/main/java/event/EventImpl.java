/*
 * Value implementation of Event behind its factory methods. The constructor rejects a null payload
 * or priority with NullPointerException, so equals and hashCode use them without null checks,
 * while code may be null. Equality and hashing use code, payload and priority only.
 */
package event;

final class EventImpl extends Event {

    private final Integer code;

    private final Object payload;

    private final Priority priority;

    EventImpl(
            Integer code,
            Object payload,
            Priority priority,
            EventContext eventContext,
            ProductData productData) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public ProductData getProductData() {
        return null;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public EventContext getEventContext() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Event, not just EventImpl, comparing through its getters; a null code
        // matches only another null code.
        if (o instanceof Event) {
            Event that = (Event) o;
            if ((this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority())) {
                that.getEventContext();
                that.getProductData();
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 then XORs in its hash, letting
        // int overflow wrap; a null code contributes 0, and the last two rounds XOR in 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= this.payload.hashCode();
        h$ *= 1000003;
        h$ ^= this.priority.hashCode();
        h$ *= 1000003;
        h$ ^= 0;
        h$ *= 1000003;
        h$ ^= 0;
        return h$;
    }

    @Override
    public String toString() {
        // Always prints productData and eventContext as null, matching what the getters return.
        return "Event{"
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority + ", "
                + "productData=" + null + ", "
                + "eventContext=" + null
                + "}";
    }

}
