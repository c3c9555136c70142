/*
 * Builds the outgoing SOAP envelope for the service-type call, with a Header carrying the security
 * token and a Body, under the soapenv prefix.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementListUnion
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Both children are required, and the prefix is written into each element name string; strict mode
 * fails reading on any unmapped element.
 */
@Root(name = "Envelope", strict = true)
@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/")
data class ServiceCategoryReqEnv(
    @field:Element(name = "soapenv:Header") @param:Element(name = "soapenv:Header") var a_header: ServiceCategoryHeader? = null,
    @field:Element(name = "soapenv:Body") @param:Element(name = "soapenv:Body") var b_body: ServiceCategoryBody? = null
)
