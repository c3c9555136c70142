package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * XML data model for a request body
 */
@Root(name = "Body", strict = true)
data class PayeesBody(
    @field:Element(name = "prefillRequest")
    @param:Element(name = "prefillRequest")
    var prefillRequest: PrefillRequest? = null
)
