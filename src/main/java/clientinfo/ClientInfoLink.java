/*
 * Serves as the base for each link in the chain, where every getter answers by delegating to the
 * next link. The last link, whose next is null, returns "unknown" or a ClientInfo of four
 * "unknown" strings. Subclasses override only the getters they answer themselves, and setNext must
 * be called for delegation to happen.
 */
package clientinfo;

import model.ClientInfo;

abstract class ClientInfoLink implements ClientInfoSource {

    protected ClientInfoLink next;

    @Override
    public String getManufacturer() {
        return next != null ? next.getManufacturer() : "unknown";
    }

    @Override
    public ClientInfo getClientInfo() {
        return next != null ? next.getClientInfo()
                : new ClientInfo("unknown", "unknown",
                        "unknown", "unknown");
    }

    @Override
    public String getOsVersion() {
        return next != null ? next.getOsVersion() : "unknown";
    }

    @Override
    public String getOsName() {
        return next != null ? next.getOsName() : "unknown";
    }

    @Override
    public String getModel() {
        return next != null ? next.getModel() : "unknown";
    }

    @Override
    public String getPlatform() {
        return next != null ? next.getPlatform() : "unknown";
    }

    public void setNext(ClientInfoLink next) {
        this.next = next;
    }

    @Override
    public String getLocale() {
        return next != null ? next.getLocale() : "unknown";
    }
}
