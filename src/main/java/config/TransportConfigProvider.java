package config;

import model.TransportConfig;

import java.util.Collections;
import java.util.List;

/**
 * Defines an interface for providing {@link TransportConfig} instances.
 */
public abstract class TransportConfigProvider {

    /**
     * Starts as the shared immutable empty list, so replace it rather than adding to it.
     */
    protected List configs = Collections.EMPTY_LIST;

    public abstract TransportConfig getTransportConfig();

}
