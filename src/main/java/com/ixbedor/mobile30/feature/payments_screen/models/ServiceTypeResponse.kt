/*
 * Parses a service type reply: each inline serviceTypes element, with no wrapping list element,
 * becomes a ServiceType, next to an optional Status. Absent parts stay null, and unknown elements
 * are ignored.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import com.ixbedor.mobile30.feature.login_screen.models.Status

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(reference = "http://claim.mobile.webservice.cc.com/", prefix = "ns2")
@Root(name = "serviceTypeResponse", strict = false)
data class ServiceTypeResponse(
	@field:ElementList(inline = true, required = false) var serviceTypes: List<ServiceType>? = null,
	@field:Element(name = "status", required = false) var status: Status? = null
)
