package com.ixbedor.mobile30.feature.dashboard_scn.models

import C6.c_2

/**
 * With no arguments, getAllAccounts is true and both ids are null.
 */
data class AccountsListRequest(
    @c_2("getAllAccounts")
    var getAllAccounts: Boolean? = true,
    @c_2("jobId")
    var jobId: String? = null,
    @c_2("sessionId")
    var sessionId: String? = null
)
