package com.ixbedor.mobile30.base_classes;

import android.view.View;

import o7.e;

/**
 * Builder that receives a View through view(...), then build() returns l7.e.
 */
interface OFApplication_HiltComponents$ViewC$Builder extends e {
  e view(View view);

  l7.e build();
}
