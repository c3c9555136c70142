/*
 * Maps the SOAP Body and ignores unknown children; prefillResponse stays null when the reply lacks
 * it.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = false)
data class PayeesResponseBody (
    @field:Element(name = "prefillResponse", required = false)
    var prefillResponse: PayeesPrefillResponse? = null
)
