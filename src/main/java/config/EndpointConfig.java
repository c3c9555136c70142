/*
 * Holds config, events and endpoint URIs; subclasses decide which Sender to return.
 */
package config;

import transport.Sender;

import java.net.URI;

public abstract class EndpointConfig {

    protected URI configUri;
    protected URI eventsUri;
    protected URI endpointUri;

    public abstract Sender getSender();

}
