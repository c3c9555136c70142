/*
 * Gson request body for an accounts list call; getAllAccounts starts as true, jobId and sessionId
 * as null.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.models

import com.google.gson.annotations.SerializedName

data class AccountsListRequest(
    @SerializedName("getAllAccounts")
    var getAllAccounts: Boolean? = true,
    @SerializedName("jobId")
    var jobId: String? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null
)
