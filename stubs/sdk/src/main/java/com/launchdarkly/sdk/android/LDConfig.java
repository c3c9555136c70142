// Stand-in for the LaunchDarkly Android client's LDConfig (launchdarkly-android-client-sdk, not served here).
package com.launchdarkly.sdk.android;

public class LDConfig {
    private LDConfig() {}

    public static class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        public Builder(AutoEnvAttributes autoEnvAttributes) {}

        /**
         * The key is ignored; the real builder stores it.
         */
        public Builder mobileKey(String mobileKey) {
            return this;
        }

        public Builder generateAnonymousKeys(boolean generateAnonymousKeys) {
            return this;
        }

        public LDConfig build() {
            return new LDConfig();
        }
    }
}
