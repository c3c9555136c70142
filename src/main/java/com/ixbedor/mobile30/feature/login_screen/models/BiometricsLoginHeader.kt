/*
 * SOAP Header of the biometric sign-in envelope; its Security element is required, so security
 * must be non-null when written.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Header", strict = true)
data class BiometricsLoginHeader (
    @field:Element(name = "Security")
    @param:Element(name = "Security")
    var security: BiometricsLoginSecurity? = null
)
