package config;

import model.Settings;

/**
 * Defaults: a 3600000 ms interval, 1000 events, disabled.
 */
public abstract class QueueConfig implements Settings {

    /**
     * Default is 1h.
     */
    protected int intervalMs = 60 * 60 * 1000;

    /**
     * Default is 1000.
     */
    protected int maxEvents = 1000;

    /**
     * Default is <code>false</code>.
     */
    protected boolean enabled = false;

}
