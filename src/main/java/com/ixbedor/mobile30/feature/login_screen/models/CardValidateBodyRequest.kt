/*
 * Builds the sec-namespaced cardValidationRequest element with session id, card number and
 * employee id children. The defaults apply only when the constructor is called without arguments,
 * and each element name carries the sec prefix directly.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "cardValidationRequest", strict = true)
@Namespace(reference = "http://security.mobile.webservice.cc.com/", prefix = "sec")
data class CardValidateBodyRequest (

    @field:Element(name = "sec:sessionId")
    @param:Element(name = "sec:sessionId")
    var sessionId: String? = "?",

    @field:Element(name = "sec:cardNumber")
    @param:Element(name = "sec:cardNumber")
    var cardNumber: String? = "Android",

    @field:Element(name = "sec:employeeId")
    @param:Element(name = "sec:employeeId")
    var employeeId: String? = null

)
