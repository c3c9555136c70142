/*
 * Models the SOAP Header element, whose one required child is the Security block carrying the
 * username token.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Header", strict = true )
data class ServiceCategoryHeader(
    @field:Element(name = "Security") @param:Element(name = "Security")
    var security: ServiceCategorySecurity? = null
)
