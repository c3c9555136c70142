/*
 * Empty abstract base type returned by Event.getProductData.
 */
package event;

public abstract class ProductData {
}
