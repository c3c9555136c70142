/*
 * Immutable bundle of client info, credentials and endpoint string, all fixed at construction; the
 * constructor stores the references without null checks.
 */
package config;

import model.ClientInfo;

public final class ClientRequest {

    private final ClientInfo clientInfo;
    private final Credentials credentials;
    private final String endpoint;

    public ClientRequest(ClientInfo clientInfo,
                         Credentials credentials,
                         String endpoint) {
        this.clientInfo = clientInfo;
        this.credentials = credentials;
        this.endpoint = endpoint;
    }

}
