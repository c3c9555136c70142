// Stand-in for the LaunchDarkly Android client's ConnectionInformation (launchdarkly-android-client-sdk, not served here).
package com.launchdarkly.sdk.android;

public interface ConnectionInformation {}
