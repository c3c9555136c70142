package com.ixbedor.mobile30.base_classes;

import android.app.Service;

import o7.d;

/**
 * Builder that receives the Service through service(...), then build() returns l7.d.
 */
interface OFApplication_HiltComponents$ServiceC$Builder extends d {
  d service(Service service);

  l7.d build();
}
