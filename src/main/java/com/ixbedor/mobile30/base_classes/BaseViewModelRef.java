package com.ixbedor.mobile30.base_classes;

public abstract class BaseViewModelRef {
    /**
     * This holds the same string as BaseViewModelNames.className, so both need updating if
     * BaseViewModel moves.
     */
    public static String className = "com.ixbedor.mobile30.base_classes.BaseViewModel";
}
