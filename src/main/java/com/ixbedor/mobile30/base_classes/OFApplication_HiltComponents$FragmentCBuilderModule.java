package com.ixbedor.mobile30.base_classes;

import o7.c_2;

/**
 * This maps the fragment Builder onto the o7.c_2 builder type.
 */
interface OFApplication_HiltComponents$FragmentCBuilderModule {
  c_2 bind(OFApplication_HiltComponents$FragmentC.Builder builder);
}
