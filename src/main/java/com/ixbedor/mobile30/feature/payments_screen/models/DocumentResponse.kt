/*
 * Gson model of a document reply. Because every field has a default, an absent claimDocuments key
 * keeps an empty ClaimDocuments, while an explicit JSON null sets it to null.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import com.google.gson.annotations.SerializedName

data class DocumentResponse(
	@SerializedName("webSuccessFail")
	var webSuccessFail : String? = null,

	@SerializedName("webFailException")
	var webFailException : String? = null,

	@SerializedName("failMessage")
	var failMessage : String? = null,

	@SerializedName("claimDocuments")
	var claimDocuments : ClaimDocuments? = ClaimDocuments()
)
