package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The add-payee request body: one payeeRequest.
 */
@Root(name = "Body", strict = true)
data class AddPayeeBody(
    @field:Element(name = "payeeRequest")
    @param:Element(name = "payeeRequest")
    var payeeRequest: PayeeRequest? = null
)
