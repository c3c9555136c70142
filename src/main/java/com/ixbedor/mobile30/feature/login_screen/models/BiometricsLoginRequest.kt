package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Outgoing SOAP envelope of the biometric sign-in. Header and Body are both required, and their
 * names use the soapenv prefix declared on this class.
 */
@Root(name = "Envelope", strict = true)
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv")
data class BiometricsLoginRequest(
    @field:Element(name = "soapenv:Header")
    @param:Element(name = "soapenv:Header")
    var biometricsLoginHeader: BiometricsLoginHeader? = null,

    @field:Element(name = "soapenv:Body")
    @param:Element(name = "soapenv:Body")
    var biometricsLoginBody: BiometricsLoginBody? = null)
