/*
 * Holds the prefill payload read by Simple XML: bank and payment text fields, payee and
 * service-for lists, and a status. Unknown elements are ignored because the root is not strict.
 */
package com.ixbedor.mobile30.feature.payees.models

import com.ixbedor.mobile30.feature.login_screen.models.Status

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "prefillResponse", strict = false)
data class PayeesPrefillResponse (
    @field:Element(name = "onlineBillPay", required = false)
    var onlineBillPay: String? = null,

    @field:Element(name = "payToAccountNumber", required = false)
    var payToAccountNumber: String? = null,

    @field:Element(name = "payToAccountType", required = false)
    var payToAccountType: String? = null,

    @field:Element(name = "payToBankName", required = false)
    var payToBankName: String? = null,

    @field:Element(name = "payToRoutingNumber", required = false)
    var payToRoutingNumber: String? = null,

    @field:ElementList(name = "payees", inline = true, required = false)
    var payees: MutableList<Payee>? = mutableListOf(),

    @field:Element(name = "reimbursementMethod", required = false)
    var reimbursementMethod: String? = null,

    @field:ElementList(name = "serviceFors", inline = true, required = false)
    var serviceFors: MutableList<ServiceFor>? = mutableListOf(),

    @field:Element(name = "status")
    var status: Status? = Status()
)
