package com.ixbedor.mobile30.feature.transactions_screen.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the transactions screen shows: one account (null id = all), a type and a search string.
 */
@Parcelize
data class TransactionFilter(
    var accountId: String? = null,
    var accountName: String? = null,
    var searchString: String? = null,
    var transactionType: String? = null,
    var transactionTypeName: String? = null,
) : Parcelable
