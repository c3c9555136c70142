/*
 * WS-Security block of the add-payee header. Its single UsernameToken is required, so it must be
 * non-null when written, and strict mode rejects unknown elements on read.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Security", strict = true)
@Namespace(prefix = "wsse", reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd")
data class AddPayeeSecurity (
    @field:Element(name = "UsernameToken")
    @param:Element(name = "UsernameToken")
    var usernameToken: AddPayeeUsernameToken? = null
)
