/*
 * Holds the Gson request body that asks for a claim's document list; claimId here is an Int, while
 * ClaimDetailsRequest sends it as a String.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName

data class ClaimDocumentListRequest(@field:SerializedName("claimId") var claimId: Int? = null,
                                    @field:SerializedName("jobId")var jobId:String? = null,
                                    @field:SerializedName("sessionId")var sessionId:String? = null)
