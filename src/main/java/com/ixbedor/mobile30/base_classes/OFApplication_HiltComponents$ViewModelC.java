/*
 * ViewModel-level component type. HiltViewModelFactory reaches it through
 * ViewModelFactoriesEntryPoint to get the ViewModel factories it creates instances with.
 */
package com.ixbedor.mobile30.base_classes;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * ViewModel-level component. Its Builder needs a SavedStateHandle and a ViewModelLifecycle before
 * build().
 */
public abstract class OFApplication_HiltComponents$ViewModelC implements
        ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  interface Builder extends ViewModelComponentBuilder {
    /**
     * Returns the base builder type, so the chained viewModelLifecycle call resolves on
     * ViewModelComponentBuilder.
     */
    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    /**
     * Narrowed to ViewModelComponent so the result can be cast to the entry point this class
     * implements.
     */
    @Override
    ViewModelComponent build();
  }
}
