package com.ixbedor.mobile30.feature.transactions_screen.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the account detail history call. A null accountNumber asks for every account.
 */
data class TransactionsRequest(
    @SerializedName("page") var page: Int? = null,
    @SerializedName("pageSize") var pageSize: Int? = null,
    @SerializedName("platform") var platform: Int? = null,
    @SerializedName("filter") var account: String? = null,
    @SerializedName("accountId") var accountNumber: String? = null,
    @SerializedName("advancedFilter") var advancedFilter: AdvancedFilter? = null,
    @SerializedName("jobId") var employerId: String? = null,
    @SerializedName("sessionId") var sessionId: String? = null,
)
