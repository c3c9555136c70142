/*
 * Wraps a ServiceCategoryRequest as the serviceTypeRequest element inside a strict Simple XML Body
 * root.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = true)
data class ServiceCategoryBody (
    @field:Element(name = "serviceTypeRequest") @param:Element(name = "serviceTypeRequest") var request: ServiceCategoryRequest? = null
)
