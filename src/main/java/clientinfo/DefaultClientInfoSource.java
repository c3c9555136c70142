/*
 * Ends the chain by always returning a fixed ClientInfo of constant strings; every other getter
 * returns "unknown" because next stays null.
 */
package clientinfo;

import model.ClientInfo;

class DefaultClientInfoSource
        extends ClientInfoLink
        implements ClientInfoSource {

    @Override
    public ClientInfo getClientInfo() {
        return new ClientInfo(
                "android-client-sdk",
                "5.13.2",
                "android-client-sdk",
                "5.13.2"
        );
    }

}
