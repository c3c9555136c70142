/*
 * Represents the WS-Security header block in the wsse namespace, holding one required
 * UsernameToken; because the root is strict, any other child fails deserialization.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Security", strict = true)
@Namespace(prefix = "wsse", reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd")
data class PayeesSecurity (
    @field:Element(name = "UsernameToken")
    @param:Element(name = "UsernameToken")
    var payeesUsernameToken: PayeesUsernameToken? = null
)
