package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * The add-payee request's credentials; both elements are required.
 */
@Root(name = "UsernameToken", strict = true)
@Namespace(prefix = "wsse", reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd")
data class AddPayeeUsernameToken (
    @field:Element(name = "wsse:Username")
    @param:Element(name = "wsse:Username")
    var username: String? = "YOUR_USERNAME",

    @field:Element(name = "wsse:Password")
    @param:Element(name = "wsse:Password")
    var password: String? = "YOUR_PASSWORD"
)
