/*
 * Holds the credentials element of the Security block, serialized as wsse:Username and
 * wsse:Password.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Defaults fill both values, so a no-argument instance is serialized with them unless a caller
 * overwrites the fields.
 */
@Root(name = "UsernameToken", strict = true)
@Namespace(prefix = "wsse", reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd")
data class ServiceCategoryUsernameToken (
    @field:Element(name = "wsse:Username") @param:Element(name = "wsse:Username") var a_username: String? = "ofMobileApp",
    @field:Element(name = "wsse:Password") @param:Element(name = "wsse:Password") var b_password: String? = "YOUR_SERVICE_PASSWORD"
)
