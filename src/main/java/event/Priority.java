/*
 * Event priority levels: DEFAULT, VERY_LOW and HIGHEST, in this order.
 */
package event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
