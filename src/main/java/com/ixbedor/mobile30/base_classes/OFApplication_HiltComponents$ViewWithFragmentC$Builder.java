package com.ixbedor.mobile30.base_classes;

import android.view.View;

import o7.g_2;

/**
 * Same shape as the ViewC builder, but with distinct types g_2 and l7.g_2.
 */
interface OFApplication_HiltComponents$ViewWithFragmentC$Builder extends g_2 {
  g_2 view(View view);

  l7.g_2 build();
}
