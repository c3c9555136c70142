/*
 * Simple XML model for the reply to a profile update, holding separate result and error-message
 * text for the email and mobile-number changes along with a status element.
 */
package com.ixbedor.mobile30.feature.personal_information.models

import com.ixbedor.mobile30.feature.login_screen.models.Status
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * With strict off and every element optional, unknown elements are skipped and absent ones leave
 * their property null, so callers must null-check each field. Names here carry no prefix, unlike
 * the request.
 */
@Root(name ="profileUpdateResponse", strict = false)
@Namespace(reference = "http://profile.employee.mobile.webservice.cc.com/")
data class ProfileUpdateResponse(

    @field:Element(name="addEmailResult", required = false)
    @param:Element(name="addEmailResult", required = false)
    var addEmailResult: String ?= null,

    @field:Element(name="addMobileNumberResult", required = false)
    @param:Element(name="addMobileNumberResult", required = false)
    var addMobileNumberResult: String ?= null,

    @field:Element(name="addEmailErrorMessage", required = false)
    @param:Element(name="addEmailErrorMessage", required = false)
    var addEmailErrorMessage: String ?= null,

    @field:Element(name="addMobilePhoneErrorMessage", required = false)
    @param:Element(name="addMobilePhoneErrorMessage", required = false)
    var addMobilePhoneErrorMessage: String ?= null,

    @field:Element(name="status", required = false)
    @param:Element(name="status", required = false)
    var status: Status ?= null,

)
