/*
 * Empty abstract base type; it declares no fields or methods.
 */
package config;

public abstract class Options {

}
