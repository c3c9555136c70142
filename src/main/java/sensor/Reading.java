/*
 * A sensor reading: a validity flag and a Float value.
 */
package sensor;

public interface Reading {
    boolean isValid();
    Float getValue();
}
