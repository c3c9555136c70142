package config;

import model.EventConfig;

import java.util.Collections;
import java.util.List;

/**
 * Defines an interface for providing {@link EventConfig} instances.
 */
public abstract class EventConfigProvider {

    /**
     * Starts as the shared immutable empty list, so replace it rather than adding to it.
     */
    protected List configs = Collections.EMPTY_LIST;

    public abstract EventConfig getEventConfig();

}
