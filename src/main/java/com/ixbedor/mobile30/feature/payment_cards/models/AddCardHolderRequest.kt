/*
 * Carries dependent, job and session ids under the given JSON keys; all three default to null.
 */
package com.ixbedor.mobile30.feature.payment_cards.models

import com.google.gson.annotations.SerializedName

data class AddCardHolderRequest(
    @SerializedName("dependentId") var dependentId : String? = null,
    @SerializedName("jobId") var jobId: String? = null,
    @SerializedName("sessionId") var sessionId: String? = null
)
