package com.ixbedor.mobile30.base_classes;

import o7.d;

/**
 * This maps the service Builder onto the o7.d builder type.
 */
interface OFApplication_HiltComponents$ServiceCBuilderModule {
  d bind(OFApplication_HiltComponents$ServiceC$Builder builder);
}
