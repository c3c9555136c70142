package com.ixbedor.mobile30.base_classes;

import o7.g_2;

/**
 * This maps this Builder onto the o7.g_2 builder type.
 */
interface OFApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  g_2 bind(OFApplication_HiltComponents$ViewWithFragmentC$Builder builder);
}
