package com.ixbedor.mobile30.feature.payment_cards.models

import C6.c_2

/**
 * All fields default to null and can be set after construction.
 */
data class AddCardHolderRequest(
    @c_2("dependentId") var dependentId : String? = null,
    @c_2("jobId") var jobId: String? = null,
    @c_2("sessionId") var sessionId: String? = null
)
