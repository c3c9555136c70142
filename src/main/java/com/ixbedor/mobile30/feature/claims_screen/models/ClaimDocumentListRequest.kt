package com.ixbedor.mobile30.feature.claims_screen.models

import C6.c_2

/**
 * claimId is an Int here, unlike the String claimId in ClaimDetailsRequest.
 */
data class ClaimDocumentListRequest(@field:c_2("claimId") var claimId: Int? = null,
                                    @field:c_2("jobId")var jobId:String? = null,
                                    @field:c_2("sessionId")var sessionId:String? = null)
