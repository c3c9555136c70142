/*
 * Read-only queries for client app, OS, device model, platform and locale details.
 */
package clientinfo;

import model.ClientInfo;

public interface ClientInfoSource {
    String getManufacturer();
    ClientInfo getClientInfo();
    String getOsVersion();
    String getOsName();
    String getModel();
    String getPlatform();
    String getLocale();
}
