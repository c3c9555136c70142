package com.ixbedor.mobile30.base_classes;

/**
 * Fully qualified class name of BaseViewModel.
*/
public abstract class BaseViewModelNames {
    /**
     * This must match BaseViewModel's real package and name. A rename leaves this string stale
     * without any compile error.
     */
    public static String className = "com.ixbedor.mobile30.base_classes.BaseViewModel";
}
