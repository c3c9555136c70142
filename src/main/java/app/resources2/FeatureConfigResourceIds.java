/*
 * Exposes the resource id of the remote config defaults XML as one int constant.
 */
package app.resources2;

public final class FeatureConfigResourceIds {
    public static final int featureConfig = R.xml.remote_config_defaults;
}
