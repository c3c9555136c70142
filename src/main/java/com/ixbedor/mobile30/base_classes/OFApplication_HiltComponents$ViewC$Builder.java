package com.ixbedor.mobile30.base_classes;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.components.ViewComponent;

/**
 * Builder that receives a View through view(...), then build() returns ViewComponent.
 */
interface OFApplication_HiltComponents$ViewC$Builder extends ViewComponentBuilder {
  ViewComponentBuilder view(View view);

  ViewComponent build();
}
