/*
 * HTTP settings: a TLS flag, host, path and a 10000 ms default timeout.
 */
package config;

import model.Settings;

public abstract class HttpConfig implements Settings {

    protected boolean useTls;
    protected String host;
    protected String path;
    protected int timeoutMs = 10 * 1000;

}
