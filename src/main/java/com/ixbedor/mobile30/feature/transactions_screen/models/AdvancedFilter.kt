/*
 * Carries advanced transaction filter criteria, mapped by Gson to same-named JSON keys, with dates
 * and sort order kept as plain nullable strings.
 */
package com.ixbedor.mobile30.feature.transactions_screen.models

import com.google.gson.annotations.SerializedName

data class AdvancedFilter(
    @SerializedName("sortOrder") var sortOrder: String? = null,
    @SerializedName("startDate") var startDate: String? = null,
    @SerializedName("endDate") var endDate: String? = null,
    @SerializedName("transactionStatus") var transactionStatus: String? = null,
    @SerializedName("transactionType") var transactionType: String? = null,
    @SerializedName("searchPhrase") var searchPhrase: String? = null,
)
