package com.ixbedor.mobile30.base_classes;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ServiceComponent;

/**
 * Builder that receives the Service through service(...), then build() returns ServiceComponent.
 */
interface OFApplication_HiltComponents$ServiceC$Builder extends ServiceComponentBuilder {
  ServiceComponentBuilder service(Service service);

  ServiceComponent build();
}
