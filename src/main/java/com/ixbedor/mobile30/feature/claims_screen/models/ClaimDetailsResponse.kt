/*
 * Gson fills this class from the claim-details reply, which carries two status strings, a failure
 * message, the claim, a provider-update flag and the claim's document entries.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, and a
 * reply without claim or claimDocs keeps the empty Claim and empty list.
 */
data class ClaimDetailsResponse(@field:SerializedName("webSuccessFail")  var webSuccessFail:String? = null,
                                @field:SerializedName("webFailException")var webFailException:String? = null,
                                @field:SerializedName("failMessage")var failMessage:String? = null,
                                @field:SerializedName("claim")var claim:Claim? = Claim(),
                                @field:SerializedName("providerUpdate")var providerUpdate:Boolean? = null,
                                @field:SerializedName("claimDocs")var claimDocs:ArrayList<ClaimDocs> = ArrayList())
