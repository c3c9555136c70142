/*
 * Maps the SOAP Body of the service-type reply, which holds the serviceTypeResponse element.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Non-strict, so other Body children are ignored, and a missing serviceTypeResponse just leaves
 * the field null.
 */
@Root(name = "Body", strict = false)
@Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
data class ServiceCategoryReBody(
    @field:Element(name = "serviceTypeResponse", required = false) var serviceTypeResponse: ServiceTypeResponse? = null
)
