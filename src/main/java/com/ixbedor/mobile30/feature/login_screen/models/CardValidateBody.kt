/*
 * Maps a response Body element to its optional cardValidationResponse child, skipping other
 * children because strict is false.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = false)
data class CardValidateBody(@field:Element(name = "cardValidationResponse", required = false) var cardValidationResponse: CardValidationResponse? = null)
