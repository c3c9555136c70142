package config;

import model.ClientInfo;

/**
 * Builds a ClientInfo whose id is the package name and whose name is the app label.
 */
public final class ClientInfoBuilder {

    private String packageName;
    private String versionCode;
    private String appLabel;
    private String versionName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public ClientInfo build() {
        return new ClientInfo(packageName, versionCode, appLabel, versionName);
    }

}
