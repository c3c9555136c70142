/*
 * Models the WS-Security Security block placed in the request Header, which wraps a single
 * required UsernameToken.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Strict and bound to the wsse prefix, so any unmapped child makes reading fail.
 */
@Root(name = "Security", strict = true)
@Namespace(prefix = "wsse", reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd")
data class ServiceCategorySecurity(
    @field:Element(name = "UsernameToken") @param:Element(name = "UsernameToken") var usernameToken: ServiceCategoryUsernameToken? = null
)
