/*
 * Supplies client details from the running Android app and device. getClientInfo gathers the
 * package name, version code, label and version name from the PackageManager, builds a ClientInfo
 * with them, and asks the next link only when the result has no id. The device getters read Build
 * constants and the app's resource configuration directly, so they never consult the next link.
 */
package clientinfo;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import config.ClientInfoBuilder;

import model.ClientInfo;

class AppClientInfoSource extends ClientInfoLink implements ClientInfoSource {

    private final Application application;

    public AppClientInfoSource(Application application) {
        this.application = application;
    }

    private String getPackageName() {
        return application.getPackageName();
    }

    private String getAppLabel() {
        final PackageManager pm;
        try {
            pm = application.getPackageManager();
            return pm.getApplicationLabel(
                    pm.getApplicationInfo(application.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be looked up, the label falls back to the name of the
            // ClientInfo further down the chain.
            return super.getClientInfo().getName();
        }
    }

    private String getVersionCode() {
        try {
            PackageInfo packageInfo = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            return String.valueOf(packageInfo.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields null here, and that null is handed to the builder;
            // getVersionName does the same.
            return null;
        }
    }

    private String getVersionName() {
        try {
            PackageInfo packageInfo = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public ClientInfo getClientInfo() {
        ClientInfoBuilder builder = new ClientInfoBuilder();
        builder.setPackageName( getPackageName() );
        builder.setVersionCode( getVersionCode() );
        builder.setAppLabel( getAppLabel() );
        builder.setVersionName( getVersionName() );
        ClientInfo clientInfo = builder.build();
        // Falls back to the next link whenever the built info carries no id.
        return clientInfo.getId() != null ? clientInfo : super.getClientInfo();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getOsName() {
        return "Android";
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getPlatform() {
        // Appends the API level with no separator, e.g. SDK_INT 34 gives "Android34".
        return "Android" + Build.VERSION.SDK_INT;
    }

    @Override
    public String getLocale() {
        // Uses only the first, highest-priority locale of the configuration and returns it as a
        // BCP 47 tag such as "en-US".
        return application.getResources()
                .getConfiguration()
                .getLocales()
                .get(0)
                .toLanguageTag();
    }
}
