package config;

import model.Settings;

public abstract class ScheduleConfig implements Settings {

    /**
     * Interval for periodic processing.
     * Minimum is 15min (see {@link #setIntervalMs(int)}). Default is 1h.
     */
    protected int intervalMs = 60 * 60 * 1000;

    /**
     * Flex interval for periodic processing.
     * Minimum is 5min (see {@link #setFlexIntervalMs(int)}). Default is 5 min.
     */
    protected int flexIntervalMs = 5 * 60 * 1000;


    /**
     * Whether the client should use periodic processing.
     * Default is <code>false</code>.
     */
    protected boolean enabled = false;

    public ScheduleConfig setIntervalMs(int intervalMs) {
        // Values under 900000 ms are raised to it, e.g. 600000 becomes 900000; larger values are
        // kept.
        this.intervalMs = intervalMs < 15 * 60 * 1000 ? 15 * 60 * 1000 : intervalMs;
        return this;
    }

    public ScheduleConfig setFlexIntervalMs(int flexIntervalMs) {
        // Uses <=, so 300000 itself stays 300000 and 60000 becomes 300000. Negative inputs are
        // raised too.
        this.flexIntervalMs = flexIntervalMs <= 5 * 60 * 1000 ? 5 * 60 * 1000 : flexIntervalMs;
        return this;
    }
}
