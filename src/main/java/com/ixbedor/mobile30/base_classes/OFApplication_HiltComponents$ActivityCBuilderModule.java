package com.ixbedor.mobile30.base_classes;

import o7.a_2;

/**
 * This maps the activity Builder onto the o7.a_2 builder type.
 */
interface OFApplication_HiltComponents$ActivityCBuilderModule {
  a_2 bind(OFApplication_HiltComponents$ActivityC.Builder builder);
}
