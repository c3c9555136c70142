/*
 * Holds the values Gson turns into the JSON request body for one claim's details, each under the
 * key named in its annotation.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves null fields out of its JSON by default.
 */
data class ClaimDetailsRequest(@field:SerializedName("claimId") var claimId: String? = null,
                               @field:SerializedName("chargeId")var chargeId: String? = null,
                               @field:SerializedName("source")  var source:String? = null,
                               @field:SerializedName("jobId")var jobId:String? = null,
                               @field:SerializedName("sessionId")var sessionId:String? = null)
