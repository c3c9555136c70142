/*
 * Top-level SOAP envelope in the soapenv namespace for a profile update request, joining a Header
 * with security data and a Body with the ProfileUpdateRequest; both elements are required.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv")
data class PersonalInfoRequest(
    @field:Element(name = "soapenv:Header") @param:Element(name = "soapenv:Header") var a_header: PersonalInfoHeader? = null,
    @field:Element(name = "soapenv:Body") @param:Element(name = "soapenv:Body") var b_body: PersonalInfoRequestBody? = null,
)
