/*
 * Holds one fixed integer id, dimenA, as a mutable static field.
 */
package app.resources2;

public abstract class DimenIds {
    public static int dimenA = 2131755009;
}
