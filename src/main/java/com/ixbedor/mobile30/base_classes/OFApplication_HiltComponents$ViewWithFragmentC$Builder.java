package com.ixbedor.mobile30.base_classes;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * Same shape as the ViewC builder, but with distinct types ViewWithFragmentComponentBuilder and ViewWithFragmentComponent.
 */
interface OFApplication_HiltComponents$ViewWithFragmentC$Builder extends ViewWithFragmentComponentBuilder {
  ViewWithFragmentComponentBuilder view(View view);

  ViewWithFragmentComponent build();
}
