package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * This maps the fragment Builder onto the FragmentComponentBuilder builder type.
 */
interface OFApplication_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(OFApplication_HiltComponents$FragmentC.Builder builder);
}
