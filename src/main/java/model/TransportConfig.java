package model;

/**
 * What TransportConfigProvider supplies; has no members.
 */
public interface TransportConfig {
}
