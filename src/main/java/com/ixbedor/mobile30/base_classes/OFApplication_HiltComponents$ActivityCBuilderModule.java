package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * This maps the activity Builder onto the ActivityComponentBuilder builder type.
 */
interface OFApplication_HiltComponents$ActivityCBuilderModule {
  ActivityComponentBuilder bind(OFApplication_HiltComponents$ActivityC.Builder builder);
}
