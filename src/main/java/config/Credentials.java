/*
 * Immutable key and secret pair, both set once at construction.
 */
package config;

public final class Credentials {

    private final String key;
    private final String secret;

    public Credentials(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

}
