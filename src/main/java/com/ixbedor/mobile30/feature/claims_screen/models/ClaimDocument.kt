package com.ixbedor.mobile30.feature.claims_screen.models

import C6.c_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimDocument(
    @field:c_2("pageNumber")var pageNumber: Int? = null,
    @field:c_2("documentBytes")var documentBytes: String? = null,
    @field:c_2("fileExtension")var fileExtension: String? = null,
    @Transient var fileName: String? = null
): Parcelable, Cloneable{
    /**
     * The class implements Cloneable, so Object.clone() does not throw the declared
     * CloneNotSupportedException here.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy: the copy shares the same immutable String references.
        return super.clone()
    }
}
