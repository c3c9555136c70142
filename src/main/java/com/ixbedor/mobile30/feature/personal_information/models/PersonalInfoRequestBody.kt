/*
 * SOAP Body wrapping the required profileUpdateRequest element; strict mode rejects any other
 * child when read.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = true)
data class PersonalInfoRequestBody(
    @field:Element(name = "profileUpdateRequest") @param:Element(name = "profileUpdateRequest") var profileUpdateRequest: ProfileUpdateRequest? = null,
)
