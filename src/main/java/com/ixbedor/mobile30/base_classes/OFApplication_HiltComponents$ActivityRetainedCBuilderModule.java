package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * This maps the retained Builder onto the ActivityRetainedComponentBuilder builder type.
 */
interface OFApplication_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(OFApplication_HiltComponents$ActivityRetainedC.Builder builder);
}
