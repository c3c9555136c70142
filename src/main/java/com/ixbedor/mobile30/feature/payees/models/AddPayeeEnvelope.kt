/*
 * Maps the add-payee SOAP reply. Every element is optional, and the nested classes are non-strict,
 * so unknown children are skipped and missing ones stay null. The exception is status, which
 * starts as an empty Status() instead of null. The soap and ns2 prefixes are declared on the outer
 * class.
 */
package com.ixbedor.mobile30.feature.payees.models

import com.ixbedor.mobile30.feature.login_screen.models.Status
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * The add-payee answer: Body/payeeResponse with the new payeeId, status and failMessage.
 */
@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
    Namespace(reference = "http://claim.mobile.webservice.cc.com/", prefix = "ns2")
)
data class AddPayeeEnvelope (
    @field:Element(name = "Body", required = false)
    var body: Body? = null
) {
    @Root(name = "Body", strict = false)
    data class Body(
        @field:Element(name = "payeeResponse", required = false)
        var payeeResponse: PayeeResponse? = null
    )

    /**
     * Callers read payeeId together with status and failMessage, all of which may be absent.
     */
    @Root(name = "payeeResponse", strict = false)
    data class PayeeResponse(
        @field:Element(name = "payeeId", required = false)
        var payeeId: String? = null,

        @field:Element(name = "status", required = false)
        var status: Status? = Status(),

        @field:Element(name = "failMessage", required = false)
        var failMessage: String? = null
    )
}
