package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * XML data model for a request authentication header
 */
@Root(name = "Header", strict = true)
data class PayeesHeader(
    @field:Element(name = "Security")
    @param:Element(name = "Security")
    var security: PayeesSecurity? = null
)
