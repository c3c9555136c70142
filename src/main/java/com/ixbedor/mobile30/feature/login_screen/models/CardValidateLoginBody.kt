/*
 * Wraps a CardValidateBodyRequest as the cardValidationRequest child of the outgoing SOAP Body
 * placed inside CardValidateRequest.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = true)
data class CardValidateLoginBody (

    @field:Element(name = "cardValidationRequest")
    @param:Element(name = "cardValidationRequest")
    var cardValidateBodyRequest: CardValidateBodyRequest? = null

)
