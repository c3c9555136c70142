/*
 * Assembles the client info chain from whatever was set: a provided ClientInfo first, then an
 * Application source, then the fixed default, which is always added last.
 */
package clientinfo;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import model.ClientInfo;

public class ClientInfoChainBuilder {

    private Application application;
    private ClientInfo clientInfo;

    public ClientInfoSource buildChain() {
        List<ClientInfoLink> list = new ArrayList<>();
        if (clientInfo != null)
            list.add(new ProvidedClientInfoSource(clientInfo));
        if (application != null)
            list.add(new AppClientInfoSource(application));
        list.add(new DefaultClientInfoSource());

        // Links each element to the one after it; e.g. with only an application set the list is
        // [app, default], and one pass links app to default, whose next stays null.
        for (int i = 0; i < list.size() - 1; i++)
            list.get(i).setNext(list.get(i + 1));

        return list.get(0);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

}
