/*
 * SOAP header of the add-payee request, holding a required Security element.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Header", strict = true)
data class AddPayeeHeader(
    @field:Element(name = "Security")
    @param:Element(name = "Security")
    var security: AddPayeeSecurity? = null
)
