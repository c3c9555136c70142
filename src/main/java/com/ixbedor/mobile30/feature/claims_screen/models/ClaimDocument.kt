/*
 * Holds one page of a claim document, with its content as a string and its file extension, in a
 * form that Gson maps to JSON and that Parcelize lets Android pass between components.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimDocument(
    @field:SerializedName("pageNumber")var pageNumber: Int? = null,
    @field:SerializedName("documentBytes")var documentBytes: String? = null,
    @field:SerializedName("fileExtension")var fileExtension: String? = null,
    @Transient var fileName: String? = null
): Parcelable, Cloneable{
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a field-by-field shallow copy, so the copy shares the same String
        // instances.
        return super.clone()
    }
}
