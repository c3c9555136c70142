package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Strict, and hsidLoginRequest is required, so it must be non-null when written.
 */
@Root(name = "Body", strict = true)
data class BiometricsLoginBody (

    @field:Element(name = "hsidLoginRequest")
    @param:Element(name = "hsidLoginRequest")
    var hsidLoginRequest: BiometricsLoginHsidLoginRequest? = null

)
