package model;

/**
 * What EventConfigProvider supplies; has no members.
 */
public interface EventConfig {
}
