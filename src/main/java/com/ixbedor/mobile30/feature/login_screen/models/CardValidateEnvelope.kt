/*
 * Reads the SOAP envelope of the card validation response, declaring the soap and ns2 prefixes. It
 * exposes the optional Body element as CardValidateBody.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList

@NamespaceList(Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/",
    prefix = "soap"
), Namespace(reference = "http://employer.mobile.webservice.cc.com/",
    prefix = "ns2"
))
data class CardValidateEnvelope (
    @field:Element(name = "Body", required = false)
    var body: CardValidateBody? = null
)
