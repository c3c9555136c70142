package com.ixbedor.mobile30.feature.claims_screen.models

import C6.c_2

/**
 * Every field defaults to null, so a no-argument call builds a blank request.
 */
data class ClaimDetailsRequest(@field:c_2("claimId") var claimId: String? = null,
                               @field:c_2("chargeId")var chargeId: String? = null,
                               @field:c_2("source")  var source:String? = null,
                               @field:c_2("jobId")var jobId:String? = null,
                               @field:c_2("sessionId")var sessionId:String? = null)
