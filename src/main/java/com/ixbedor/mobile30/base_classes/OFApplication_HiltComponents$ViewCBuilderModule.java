package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * This maps the view Builder onto the ViewComponentBuilder type.
 */
interface OFApplication_HiltComponents$ViewCBuilderModule {
  ViewComponentBuilder bind(OFApplication_HiltComponents$ViewC$Builder builder);
}
