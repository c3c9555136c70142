package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Data model for a payee request
 */
@Namespace(reference = "http://claim.mobile.webservice.example/", prefix = "cla")
@Root(name = "payeeRequest", strict = true)
data class PayeeRequest(
    @field:Element(name = "cla:name")
    @param:Element(name = "cla:name")
    var name: String? = null,
    @field:Element(name = "cla:address1")
    @param:Element(name = "cla:address1")
    var address1: String? = null,
    @field:Element(name = "cla:address2")
    @param:Element(name = "cla:address2")
    var address2: String? = null,
    @field:Element(name = "cla:city")
    @param:Element(name = "cla:city")
    var city: String? = null,
    @field:Element(name = "cla:state")
    @param:Element(name = "cla:state")
    var state: String? = null,
    @field:Element(name = "cla:zipcode")
    @param:Element(name = "cla:zipcode")
    var zipcode: String? = null,
    @field:Element(name = "cla:sessionId")
    @param:Element(name = "cla:sessionId")
    var sessionId: String? = null,
    @field:Element(name = "cla:cycEmployeeId")
    @param:Element(name = "cla:cycEmployeeId")
    var cycEmployeeId: String? = null
)
