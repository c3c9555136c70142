package com.ixbedor.mobile30.base_classes;

import l7.b_2;

import q7.a_2;
import q7.g_2;

/**
 * Unlike ActivityC, its Builder takes no Activity, only a g_2 holder.
 */
public abstract class OFApplication_HiltComponents$ActivityRetainedC implements
    b_2,
    a_2.a_3,
    q7.b_2.d,
    s7.a_2 {
  interface Builder extends o7.b_2 {
    @Override
    b_2 build();

    @Override
    o7.b_2 savedStateHandleHolder(g_2 holder);
  }
}
