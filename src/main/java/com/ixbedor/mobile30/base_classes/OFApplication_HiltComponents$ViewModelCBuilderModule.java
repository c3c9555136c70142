package com.ixbedor.mobile30.base_classes;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * This maps the ViewModel Builder onto the ViewModelComponentBuilder builder type.
 */
interface OFApplication_HiltComponents$ViewModelCBuilderModule {
  ViewModelComponentBuilder bind(OFApplication_HiltComponents$ViewModelC.Builder builder);

}
