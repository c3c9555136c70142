// Stand-in for the LaunchDarkly Android client's LDStatusListener (launchdarkly-android-client-sdk, not served here).
package com.launchdarkly.sdk.android;

public interface LDStatusListener {
    void onConnectionModeChanged(ConnectionInformation connectionInformation);

    void onInternalFailure(LDFailure ldFailure);
}
