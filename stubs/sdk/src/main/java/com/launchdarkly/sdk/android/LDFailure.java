// Stand-in for the LaunchDarkly Android client's LDFailure (launchdarkly-android-client-sdk, not served here).
package com.launchdarkly.sdk.android;

public class LDFailure extends Exception {
    public LDFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
