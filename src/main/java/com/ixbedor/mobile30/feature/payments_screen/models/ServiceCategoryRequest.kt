/*
 * Builds the request payload for the service-type call, sending the date of service, employee id
 * and session id as elements in the cla namespace.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "serviceTypeRequest", strict = true)
@Namespace(prefix = "cla", reference = "http://claim.mobile.webservice.cc.com/")
data class ServiceCategoryRequest(
    @field:Element(name = "cla:dateOfService") @param:Element(name = "cla:dateOfService") var dateOfService: String? = null,
    @field:Element(name = "cla:cycEmployeeId") @param:Element(name = "cla:cycEmployeeId") var cycEmployeeId: String? = null,
    @field:Element(name = "cla:sessionId") @param:Element(name = "cla:sessionId") var sessionId: String? = null
)
