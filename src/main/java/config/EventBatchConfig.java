/*
 * Batching settings with defaults: disabled, 100 events per batch, 900000 ms (15 minutes) max age,
 * a 30000 ms timeout and null filters.
 */
package config;

import model.Settings;

import java.util.Set;

public abstract class EventBatchConfig implements Settings {

    /**
     * Default is <code>false</code>
     */
    protected boolean enabled = false;

    protected int batchSize = 100;

    protected int maxAgeMs = 15 * 60 * 1000;

    protected int timeoutMs = 30 * 1000;

    protected Set filters;

}
