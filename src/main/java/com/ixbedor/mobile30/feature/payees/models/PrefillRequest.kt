/*
 * Holds a strict Simple XML prefill request element in the cla namespace, carrying a session id
 * and an employee id.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Both fields are written with the cla prefix, so the element names match this namespace.
 */
@Namespace(prefix = "cla", reference = "http://claim.mobile.webservice.example/")
@Root(name = "prefillRequest", strict = true)
data class PrefillRequest(

    @field:Element(name = "cla:sessionId")
    @param:Element(name = "cla:sessionId")
    var sessionId: String? = "?",

    @field:Element(name = "cla:cycEmployeeId")
    @param:Element(name = "cla:cycEmployeeId")
    var cycEmployeeId: String? = null
) {
}
