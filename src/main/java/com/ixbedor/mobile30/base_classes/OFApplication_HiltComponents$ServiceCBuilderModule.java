package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * This maps the service Builder onto the ServiceComponentBuilder type.
 */
interface OFApplication_HiltComponents$ServiceCBuilderModule {
  ServiceComponentBuilder bind(OFApplication_HiltComponents$ServiceC$Builder builder);
}
