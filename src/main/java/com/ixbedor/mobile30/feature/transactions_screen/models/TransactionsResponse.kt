package com.ixbedor.mobile30.feature.transactions_screen.models

import com.google.gson.annotations.SerializedName

/**
 * One page of account detail history; every field starts null.
 */
data class TransactionsResponse(
    @SerializedName("webSuccessFail") var webSuccessFail: String? = null,
    @SerializedName("failMessage") var failMessage: String? = null,
    @SerializedName("accountDetailHistory") var accountDetailHistory: ArrayList<AccountDetailHistory>? = null,
    @SerializedName("totalCount") var totalCount: Int? = null,
    @SerializedName("totalPages") var totalPages: Int? = null,
    @SerializedName("page") var page: Int? = null,
    @SerializedName("pageSize") var pageSize: Int? = null,
)
