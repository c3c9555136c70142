package com.ixbedor.mobile30.base_classes;

public abstract class BaseViewModelRef {
    /**
     * This holds the same string as BaseViewModelNames.baseViewModel, so both need updating if
     * BaseViewModel moves.
     */
    public static String baseViewModel = "com.ixbedor.mobile30.base_classes.BaseViewModel";
}
