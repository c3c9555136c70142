package com.ixbedor.mobile30.base_classes;

import m7.a_2;

import q7.b_2;

/**
 * Implementing OFApplication_GeneratedInjector is what lets BaseHiltApplication.inject() cast to
 * it.
 */
public abstract class BaseApplicationInjector implements
        OFApplication_GeneratedInjector,
        a_2.a_3,
        b_2.b_3,
        s7.a_2 {
}
