/*
 * Holds a card validation result read from XML by Simple XML or from JSON by Gson, with both
 * fields optional.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets XML elements not mapped here be ignored.
 */
@Root(name = "cardValidationResponse", strict = false)
data class CardValidationResponse(
    @field:Element(name = "cardValid", required = false)
    @SerializedName("cardValid")
    var cardValid: String?=null,

    @field:Element(name = "status", required = false)
    @SerializedName("status")
    var status: Status ?=Status()
)
