/*
 * Holds one page of claims plus status strings and paging totals, and moves it through an Android
 * Parcel. writeToParcel emits the three strings, the claim count, each claim, and then four
 * flag-prefixed nullable Ints. Creator.createFromParcel reads them in that order, building the
 * claim list before it reads the paging values. CREATOR is the static field Android uses to find
 * Creator.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ClaimsResponse(
    @field:SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,

    @field:SerializedName("webFailException")
    var webFailException: String? = null,

    @field:SerializedName("failMessage")
    var failMessage: String? = null,

    @field:SerializedName("claims")
    var claims: ArrayList<Claim> = arrayListOf(),

    @field:SerializedName("totalPages")
    var totalPages: Int? = null,

    @field:SerializedName("totalCount")
    var totalCount: Int? = null,

    @field:SerializedName("page")
    var page: Int? = null,

    @field:SerializedName("pageSize")
    var pageSize: Int? = null
) : Parcelable, Cloneable {

    /**
     * Object.clone copies shallowly, so the clone shares the claims list with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webSuccessFail)
        parcel.writeString(webFailException)
        parcel.writeString(failMessage)
        // The count tells the reader how many Claim records follow, and an empty list writes just
        // 0.
        parcel.writeInt(claims.size)

        for (claim in claims) {
            claim.writeToParcel(parcel, flags)
        }

        // Each nullable total is written as 1 followed by the value, or as 0 alone. For example,
        // totalPages = 5 gives 1, 5.
        if (totalPages != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalPages!!)
        } else {
            parcel.writeInt(0)
        }

        if (totalCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalCount!!)
        } else {
            parcel.writeInt(0)
        }

        if (page != null) {
            parcel.writeInt(1)
            parcel.writeInt(page!!)
        } else {
            parcel.writeInt(0)
        }

        if (pageSize != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageSize!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClaimsResponse> {
        override fun createFromParcel(parcel: Parcel): ClaimsResponse {
            val webSuccessFail = parcel.readString()
            val webFailException = parcel.readString()
            val failMessage = parcel.readString()
            // The claims are read before the constructor call because they sit ahead of the four
            // paging values in the parcel.
            val claimsSize = parcel.readInt()
            val claims = ArrayList<Claim>(claimsSize)

            for (i in 0 until claimsSize) {
                claims.add(Claim.CREATOR.createFromParcel(parcel))
            }

            // Within each paging argument the flag is read first, and the value is read only when
            // the flag is nonzero, which keeps the read position in step with the writer.
            return ClaimsResponse(
                webSuccessFail,
                webFailException,
                failMessage,
                claims,
                if (parcel.readInt() != 0) parcel.readInt() else null, // totalPages
                if (parcel.readInt() != 0) parcel.readInt() else null, // totalCount
                if (parcel.readInt() != 0) parcel.readInt() else null, // page
                if (parcel.readInt() != 0) parcel.readInt() else null  // pageSize
            )
        }

        override fun newArray(size: Int): Array<ClaimsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimsResponse> = Creator()
    }
}
