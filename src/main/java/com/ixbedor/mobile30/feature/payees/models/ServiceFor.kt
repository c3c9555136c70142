/*
 * Maps one serviceFors XML element to an optional name and id; strict = false lets extra child
 * elements be skipped instead of failing the parse.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "serviceFors", strict = false)
data class ServiceFor(
    @field:Element(name = "name", required = false)
    var name: String? = null,
    @field:Element(name = "serviceForId", required = false)
    var serviceForId: String? = null
) {
}
