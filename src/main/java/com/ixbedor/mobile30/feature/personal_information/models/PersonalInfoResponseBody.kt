/*
 * Reply Body whose optional profileUpdateResponse stays null when absent; non-strict parsing skips
 * any other children.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = false)
data class PersonalInfoResponseBody(
    @field:Element(name = "profileUpdateResponse", required = false) var profileUpdateResponse: ProfileUpdateResponse? = null,
)
