/*
 * Describes the outgoing SOAP envelope and declares the soapenv and sec prefixes that its header
 * and body elements use.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementListUnion
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@Root(name = "soapenv:Envelope", strict = true)
@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv"),
    Namespace(reference = "http://security.mobile.webservice.cc.com/", prefix = "sec")
)
data class PayeesRequest (
    @field:Element(name = "soapenv:Header")
    @param:Element(name = "soapenv:Header")
    var a_header: PayeesHeader? = null,

    @field:Element(name = "soapenv:Body")
    @param:Element(name = "soapenv:Body")
    var b_body: PayeesBody? = null
)
