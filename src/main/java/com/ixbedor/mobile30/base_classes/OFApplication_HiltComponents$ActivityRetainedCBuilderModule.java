package com.ixbedor.mobile30.base_classes;

import o7.b_2;

/**
 * This maps the retained Builder onto the o7.b_2 builder type.
 */
interface OFApplication_HiltComponents$ActivityRetainedCBuilderModule {
  b_2 bind(OFApplication_HiltComponents$ActivityRetainedC.Builder builder);
}
