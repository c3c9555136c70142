/*
 * SOAP envelope for the profile update reply; Body is optional, so an envelope without one parses
 * with body left null.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv")
data class PersonalInfoResponse(
    @field:Element(name = "Body", required = false) var body: PersonalInfoResponseBody? = null,
)
