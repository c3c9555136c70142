/*
 * Gson body holding claim, job and session ids; by default Gson leaves null fields out when
 * serializing.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import com.google.gson.annotations.SerializedName

data class DocumentRequest(
	@SerializedName("claimId")
	var claimId : String? = null,

	@SerializedName("jobId")
	var jobId : String? = null,

	@SerializedName("sessionId")
	var sessionId : String? = null
)
