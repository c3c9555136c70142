package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Element names carry the sec prefix literally. token is the biometric token the server gave at
 * the last password sign-in; optional elements left null are not written.
 */
@Root(name = "hsidLoginRequest", strict = true)
@Namespace(reference = "http://security.mobile.webservice.cc.com/", prefix = "sec")
data class BiometricsLoginHsidLoginRequest (

    @field:Element(name = "sec:osVersion", required = false)
    @param:Element(name = "sec:osVersion", required = false)
    var osVersion: String? = null,

    @field:Element(name = "sec:platform", required = false)
    @param:Element(name = "sec:platform", required = false)
    var platform: String? = null,

    @field:Element(name = "sec:device", required = false)
    @param:Element(name = "sec:device", required = false)
    var device: String? = null,

    @field:Element(name = "sec:touchIdToken", required = false)
    @param:Element(name = "sec:touchIdToken", required = false)
    var token: String? = null

)
