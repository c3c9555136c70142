/*
 * Envelope sent to add a payee, holding a header with credentials and a body with the payee
 * request. Both elements are required, so each must be non-null when written. Their names carry
 * the soapenv prefix literally, and sec is declared alongside it.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * The add-payee envelope sent to the claims service.
 */
@Root(name = "soapenv:Envelope", strict = true)
@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv"),
    Namespace(reference = "http://security.mobile.webservice.cc.com/", prefix = "sec")
)
data class AddPayeeRequest (
    @field:Element(name = "soapenv:Header")
    @param:Element(name = "soapenv:Header")
    var a_header: AddPayeeHeader? = null,

    @field:Element(name = "soapenv:Body")
    @param:Element(name = "soapenv:Body")
    var b_body: AddPayeeBody? = null
)
