/*
 * Holds one service type entry that Simple XML reads from a claim web service reply in the ns2
 * namespace, and that can be passed between Android components as a Parcelable. Every element is
 * optional and the root is non-strict, so missing elements keep false or null and unknown ones are
 * ignored.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Parcelize
@Namespace(reference = "http://claim.mobile.webservice.cc.com/", prefix = "ns2")
@Root(name = "serviceTypes", strict = false)
data class ServiceType(

    @field:Element(name = "allowDependentClaim", required = false)
    var allowDependentClaim: Boolean = false,

    @field:Element(name = "allowPayProvider", required = false)
    var allowPayProvider: Boolean = false,

    @field:Element(name = "allowPayProviderOnServiceType", required = false)
    var allowPayProviderOnServiceType: Boolean = false,

    @field:Element(name = "category", required = false)
    var category: String? = null,

    @field:Element(name = "id", required = false)
    var id: String? = null,

    @field:Element(name = "type", required = false)
    var type: String? = null,

    ) : Parcelable, Cloneable {
    /**
     * Shallow field copy from Object.clone; callers must cast the Any result back to ServiceType.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
