package com.ixbedor.mobile30.base_classes;

import androidx.lifecycle.SavedStateHandle;

import l7.f_2;

import p7.c_2;

import s7.a_2;

/**
 * ViewModel-level component. Its Builder needs a SavedStateHandle and a k7.c_2 lifecycle before
 * build().
 */
public abstract class OFApplication_HiltComponents$ViewModelC implements
        f_2, c_2.c_3, a_2 {
  interface Builder extends o7.f_2 {
    @Override
    o7.f_2 savedStateHandle(SavedStateHandle handle);

    @Override
    o7.f_2 viewModelLifecycle(k7.c_2 viewModelLifecycle);

    @Override
    f_2 build();
  }
}
