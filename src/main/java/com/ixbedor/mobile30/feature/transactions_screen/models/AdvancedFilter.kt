package com.ixbedor.mobile30.feature.transactions_screen.models

import C6.c_2

/**
 * Every field is a nullable string defaulting to null, so the class can be built with no
 * arguments.
 */
data class AdvancedFilter(
    @c_2("sortOrder") var sortOrder: String? = null,
    @c_2("startDate") var startDate: String? = null,
    @c_2("endDate") var endDate: String? = null,
    @c_2("transactionStatus") var transactionStatus: String? = null,
    @c_2("transactionType") var transactionType: String? = null,
    @c_2("searchPhrase") var searchPhrase: String? = null,
)
