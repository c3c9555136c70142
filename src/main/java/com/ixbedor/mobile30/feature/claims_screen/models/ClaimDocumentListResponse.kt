/*
 * Carries the result of a claim-document lookup as three status strings plus documents grouped
 * under string keys, and flattens it into an Android Parcel and back. writeToParcel and
 * Creator.createFromParcel must agree on order: the three strings, then the group count, then for
 * each group its key, its document count and each document. CREATOR exposes Creator as the static
 * field Android looks up when it unparcels this type.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ClaimDocumentListResponse(
    @field:SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,

    @field:SerializedName("webFailException")
    var webFailException: String? = null,

    @field:SerializedName("failMessage")
    var failMessage: String? = null,

    @field:SerializedName("claimDocuments")
    var claimDocuments: Map<String, List<ClaimDocument>>
) : Parcelable, Cloneable {

    /**
     * Object.clone copies fields shallowly, so the clone shares the same claimDocuments map and
     * document lists with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webSuccessFail)
        parcel.writeString(webFailException)
        parcel.writeString(failMessage)
        // Example: {"a": [d1, d2]} is written as 1, "a", 2, d1, d2, while an empty map writes only
        // the count 0.
        parcel.writeInt(claimDocuments.size)
        for ((key, value) in claimDocuments) {
            parcel.writeString(key)
            parcel.writeInt(value.size)
            value.forEach { document ->
                document.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClaimDocumentListResponse> {
        override fun createFromParcel(parcel: Parcel): ClaimDocumentListResponse {
            val webSuccessFail = parcel.readString()
            val webFailException = parcel.readString()
            val failMessage = parcel.readString()
            // The group count sets the initial capacity of a LinkedHashMap, which keeps the groups
            // in the order they were written.
            val size = parcel.readInt()
            // Keys are taken as read, without a null check
            val claimDocuments = LinkedHashMap<String?, List<ClaimDocument>>(size).apply {
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val valueSize = parcel.readInt()
                    val valueList = ArrayList<ClaimDocument>(valueSize)
                    for (j in 0 until valueSize) {
                        // Each document is rebuilt by the creator that parcelize returns for
                        // ClaimDocument, so it has to read exactly what document.writeToParcel
                        // wrote, or every later key and count is read from the wrong position.
                        valueList.add(parcelableCreator<ClaimDocument>().createFromParcel(parcel))
                    }
                    put(key, valueList)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return ClaimDocumentListResponse(
                webSuccessFail,
                webFailException,
                failMessage,
                claimDocuments as Map<String, List<ClaimDocument>>
            )
        }

        override fun newArray(size: Int): Array<ClaimDocumentListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimDocumentListResponse> = Creator()
    }
}
