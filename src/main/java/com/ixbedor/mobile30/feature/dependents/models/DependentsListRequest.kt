package com.ixbedor.mobile30.feature.dependents.models

import C6.c_2

/**
 * includeEmployee is a nullable Boolean, so null is distinct from false.
 */
internal data class DependentsListRequest(
    @c_2("includeEmployee") var includeEmployee: Boolean? = null,
    @c_2("jobId") var jobId: String? = null,
    @c_2("sessionId") var sessionId: String? = null
)
