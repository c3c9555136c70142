/*
 * Holds one document entry from a claim-details reply, with its received date, page count, image
 * id and status.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys exactly, so changing a SerializedName value stops that field from being
 * filled.
 */
data class ClaimDocs(@field:SerializedName("recievedDate")
                     var recievedDate:String? = null,
                     @field:SerializedName("numberOfDocs")
                     var numberOfDocs:Int? = null,
                     @field:SerializedName("imageID")
                     var imageID:Int? = null,
                     @field:SerializedName("docStatus")
                     var docStatus:String? = null)
