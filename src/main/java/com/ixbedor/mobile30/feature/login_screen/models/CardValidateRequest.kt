/*
 * Top of the outgoing SOAP request: a soapenv Envelope holding a Header that carries the Security
 * token and a Body that carries the cardValidationRequest. Element names include the soapenv
 * prefix directly.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementListUnion
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Envelope", strict = true)
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv")
data class CardValidateRequest(
    @field:Element(name = "soapenv:Header")
    @param:Element(name = "soapenv:Header")
    @param:ElementListUnion
    var a_header: CardValidateHeader? = null,

    @field:Element(name = "soapenv:Body")
    @param:Element(name = "soapenv:Body")
    var b_body: CardValidateLoginBody? = null)
