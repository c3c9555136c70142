package com.ixbedor.mobile30.feature.transactions_screen.models

import C6.c_2

/**
 * Every field is nullable and defaults to null, so the class can be built with no arguments.
 */
data class AccountDetailHistory(
    @c_2("activityDescription") var activityDescription: String? = null,
    @c_2("transactionDate") var transactionDate: String? = null,
    @c_2("amount") var amount: String? = null,
    @c_2("transactionType") var transactionType: String? = null,
    @c_2("settlementStatus") var settlementStatus: String? = null,
    @c_2("claimId") var claimId: String? = null,
)
