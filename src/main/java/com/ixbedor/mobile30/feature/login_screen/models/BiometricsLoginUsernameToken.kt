package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Username and password default to the same fixed values as CardValidateUsernameToken.
 */
@Root(name = "UsernameToken", strict = true)
@Namespace(reference = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", prefix = "wsse")
data class BiometricsLoginUsernameToken (

    @field:Element(name = "wsse:Username")
    @param:Element(name = "wsse:Username")
    var username: String? = "ofMobileApp",

    @field:Element(name = "wsse:Password")
    @param:Element(name = "wsse:Password")
    var password: String? = "PASSWORD_PLACEHOLDER"
)
