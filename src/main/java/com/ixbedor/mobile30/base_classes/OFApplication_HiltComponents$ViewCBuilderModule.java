package com.ixbedor.mobile30.base_classes;

import o7.e;

/**
 * This maps the view Builder onto the o7.e builder type.
 */
interface OFApplication_HiltComponents$ViewCBuilderModule {
  e bind(OFApplication_HiltComponents$ViewC$Builder builder);
}
