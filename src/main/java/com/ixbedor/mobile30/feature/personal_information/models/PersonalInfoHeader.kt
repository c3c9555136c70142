/*
 * SOAP Header carrying the Security block; strict mode fails the read on any unexpected child, and
 * the param annotations let Simple XML build it through the constructor.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import com.ixbedor.mobile30.feature.login_screen.models.CardValidateSecurity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Header", strict = true)
data class PersonalInfoHeader(
	@field:Element(name = "Security") @param:Element(name = "Security") var security: CardValidateSecurity? = null,
)
