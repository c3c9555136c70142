/*
 * Holds one account history entry, whose fields Gson fills from the same-named JSON keys; every
 * field is a nullable string that defaults to null.
 */
package com.ixbedor.mobile30.feature.transactions_screen.models

import com.google.gson.annotations.SerializedName

data class AccountDetailHistory(
    @SerializedName("activityDescription") var activityDescription: String? = null,
    @SerializedName("transactionDate") var transactionDate: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("transactionType") var transactionType: String? = null,
    @SerializedName("settlementStatus") var settlementStatus: String? = null,
    @SerializedName("claimId") var claimId: String? = null,
)
