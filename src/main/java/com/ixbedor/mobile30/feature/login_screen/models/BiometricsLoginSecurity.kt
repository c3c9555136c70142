/*
 * Security element of the biometric sign-in header, wrapping the UsernameToken that carries the
 * request's credentials.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Strict, and UsernameToken is required, so usernameToken must be non-null when written; its name
 * uses the wsse prefix declared here.
 */
@Root(name = "Security", strict = true)
@Namespace(reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", prefix = "wsse")
data class BiometricsLoginSecurity (
    @field:Element(name = "UsernameToken")
    @param:Element(name = "UsernameToken")
    var usernameToken: BiometricsLoginUsernameToken? = null
)
