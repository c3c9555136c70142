package com.ixbedor.mobile30.feature.dashboard_scn.models

import C6.c_2

/**
 * accounts starts as an empty list rather than null; every other field starts null.
 */
data class AccountsListResponse(
    @c_2("webSuccessFail")
    var webSuccessFail: String? = null,
    @c_2("failMessage")
    var failMessage: String? = null,
    @c_2("accounts")
    var accounts: ArrayList<Accounts> = ArrayList(),
    @c_2("webFailException")
    var webFailException: String? = null,
)
