package com.ixbedor.mobile30.feature.dependents.models

import C6.c_2

/**
 * Every field is nullable and defaults to null, so callers must check each before use.
 */
internal data class DependentUpdateResponse(
    @c_2("webSuccessFail") var webSuccessFail: String? = null,
    @c_2("webFailException") var webFailException: String? = null,
    @c_2("failMessage") var failMessage: String? = null,
    @c_2("resultStatus") var resultStatus: String? = null,
    @c_2("resultErrorMessage") var resultErrorMessage: String? = null,
    @c_2("dependentId") var dependentId: String? = null
)
