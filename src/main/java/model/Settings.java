package model;

/**
 * Marks a group of settings; has no members.
 */
public interface Settings {
}
