package com.ixbedor.mobile30.feature.claims_screen.models

import C6.c_2

/**
 * claim starts as a new Claim and claimDocs as an empty list; the other fields start null.
 */
data class ClaimDetailsResponse(@field:c_2("webSuccessFail")  var webSuccessFail:String? = null,
                                @field:c_2("webFailException")var webFailException:String? = null,
                                @field:c_2("failMessage")var failMessage:String? = null,
                                @field:c_2("claim")var claim:Claim? = Claim(),
                                @field:c_2("providerUpdate")var providerUpdate:Boolean? = null,
                                @field:c_2("claimDocs")var claimDocs:ArrayList<ClaimDocs> = ArrayList())
