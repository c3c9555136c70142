/*
 * Returns the caller-supplied ClientInfo when it has an id, otherwise delegates to the next link;
 * the chain builder creates it only with non-null info.
 */
package clientinfo;

import model.ClientInfo;

class ProvidedClientInfoSource extends ClientInfoLink implements ClientInfoSource {

    private ClientInfo clientInfo;

    public ProvidedClientInfoSource(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override
    public ClientInfo getClientInfo() {
        return clientInfo.getId() != null ? clientInfo : super.getClientInfo();
    }

}
