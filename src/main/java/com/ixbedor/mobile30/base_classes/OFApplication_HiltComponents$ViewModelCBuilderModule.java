package com.ixbedor.mobile30.base_classes;

import o7.f_2;

/**
 * This maps the ViewModel Builder onto the o7.f_2 builder type.
 */
interface OFApplication_HiltComponents$ViewModelCBuilderModule {
  f_2 bind(OFApplication_HiltComponents$ViewModelC.Builder builder);

}
