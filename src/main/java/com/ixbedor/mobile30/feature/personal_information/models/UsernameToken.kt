/*
 * Simple XML model for a WS-Security username token that holds a username and password.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import org.simpleframework.xml.Element

/**
 * Both properties default to preset literal values, so an object made without arguments still
 * carries them.
 */
data class UsernameToken (
    @field:Element(name = "wsse:Username")
    @param:Element(name = "wsse:Username")
    var a_username: String? = "ofMobileApp",

    @field:Element(name = "wsse:Password")
    @param:Element(name = "wsse:Password")
    var b_password: String? = "YOUR_SERVICE_PASSWORD"
)
