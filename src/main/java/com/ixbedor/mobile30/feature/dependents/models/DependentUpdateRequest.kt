package com.ixbedor.mobile30.feature.dependents.models

import C6.c_2

/**
 * dependent defaults to an empty Dependent instead of null.
 */
internal data class DependentUpdateRequest(
    @c_2("dependent") var dependent: Dependent? = Dependent(),
    @c_2("jobId") var jobId: String? = null,
    @c_2("sessionId") var sessionId: String? = null
)
