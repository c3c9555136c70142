/*
 * Activity-retained component type. ActivityComponentManager reaches it through
 * ActivityComponentBuilderEntryPoint to get builders for the activity component, and the retained
 * lifecycle entry point exposes that lifecycle.
 */
package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Unlike ActivityC, its Builder takes no Activity, only a SavedStateHandleHolder.
 */
public abstract class OFApplication_HiltComponents$ActivityRetainedC implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  interface Builder extends ActivityRetainedComponentBuilder {
    /**
     * Narrowed to ActivityRetainedComponent so the result can be cast to the entry points this
     * class implements.
     */
    @Override
    ActivityRetainedComponent build();

    /**
     * Returns the base builder type, so chained calls continue on
     * ActivityRetainedComponentBuilder.
     */
    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
  }
}
