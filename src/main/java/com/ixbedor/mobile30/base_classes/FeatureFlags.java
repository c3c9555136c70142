/*
 * Holds a single static check, isEnabled, which always returns true.
 */
package com.ixbedor.mobile30.base_classes;

public abstract class FeatureFlags {
    public static boolean isEnabled(){
        return true;
    }
}
