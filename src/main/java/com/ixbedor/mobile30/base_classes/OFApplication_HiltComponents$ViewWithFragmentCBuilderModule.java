package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * This maps this Builder onto the ViewWithFragmentComponentBuilder builder type.
 */
interface OFApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(OFApplication_HiltComponents$ViewWithFragmentC$Builder builder);
}
