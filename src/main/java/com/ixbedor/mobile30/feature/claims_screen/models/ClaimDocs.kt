package com.ixbedor.mobile30.feature.claims_screen.models

import C6.c_2

/**
 * Every field is nullable and defaults to null, including the Int fields numberOfDocs and imageID.
 */
data class ClaimDocs(@field:c_2("recievedDate")
                     var recievedDate:String? = null,
                     @field:c_2("numberOfDocs")
                     var numberOfDocs:Int? = null,
                     @field:c_2("imageID")
                     var imageID:Int? = null,
                     @field:c_2("docStatus")
                     var docStatus:String? = null)
