/*
 * Gson-mapped reply to the accounts list call. It carries a success/fail marker, failure text and
 * exception text, and the accounts, which start as an empty list.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.models

import com.google.gson.annotations.SerializedName

data class AccountsListResponse(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,
    @SerializedName("failMessage")
    var failMessage: String? = null,
    @SerializedName("accounts")
    var accounts: ArrayList<Accounts> = ArrayList(),
    @SerializedName("webFailException")
    var webFailException: String? = null,
)
