/*
 * Gson model of one claim document page: its page number, its content as a string, and its file
 * extension.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import com.google.gson.annotations.SerializedName

data class ClaimDocuments(
	@SerializedName("pageNumber")
	var pageNumber : Int? = null,

	@SerializedName("documentBytes")
	var documentBytes : String? = null,

	@SerializedName("fileExtension")
	var fileExtension : String? = null
)
