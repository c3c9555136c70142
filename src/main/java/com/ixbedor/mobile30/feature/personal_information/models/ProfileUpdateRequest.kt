/*
 * Simple XML model for the body of a profile update request, carrying the employee id, session id,
 * mobile number and email as child elements of one root element.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name ="profileUpdateRequest", strict = true)
@Namespace(prefix="prof", reference = "http://profile.employee.mobile.webservice.cc.com/")
data class ProfileUpdateRequest(
    @field:Element(name="prof:cycEmployeeId", required = true)
    @param:Element(name="prof:cycEmployeeId", required = true)
    var cycEmployeeId: String? = null,
    @field:Element(name="prof:sessionId", required = true)
    @param:Element(name="prof:sessionId", required = true)
    var sessionId: String? = null,
    @field:Element(name="prof:mobileNumber", required = true)
    @param:Element(name="prof:mobileNumber", required = true)
    var mobileNumber: String? = null,
    @field:Element(name="prof:email", required = true)
    @param:Element(name="prof:email", required = true)
    var email: String? = null
)
