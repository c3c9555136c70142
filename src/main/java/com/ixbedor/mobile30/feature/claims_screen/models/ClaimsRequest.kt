/*
 * Holds the paging, filter, job and session values sent with a claims query, and writes them to an
 * Android Parcel, with Creator reading them back in the same order. Each nullable Int and the
 * nested AdvancedFilter are preceded by a presence flag, while the strings go through writeString,
 * which carries null itself.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ClaimsRequest(
    @field:SerializedName("page")
    var page: Int? = null,

    @field:SerializedName("pageSize")
    var pageSize: Int? = null,

    @field:SerializedName("filter")
    var filter: String? = null,

    @field:SerializedName("advancedFilter")
    var advancedFilter: AdvancedFilter? = null,

    @field:SerializedName("jobId")
    var jobId: String? = null,

    @field:SerializedName("sessionId")
    var sessionId: String? = null
) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: page = 3 writes 1 then 3, and page = null writes only 0, so the reader reads no
        // value after a zero flag.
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

        parcel.writeString(filter)

        // After the flag the filter writes its own fields, so AdvancedFilter.CREATOR on the
        // reading side must consume exactly those.
        if (advancedFilter != null) {
            parcel.writeInt(1)
            advancedFilter!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(jobId)
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClaimsRequest> {
        override fun createFromParcel(parcel: Parcel): ClaimsRequest {
            // Arguments are evaluated left to right, so each read here lines up with the matching
            // write in writeToParcel. Reordering either the parameters or the writes shifts every
            // later field.
            return ClaimsRequest(
                if (parcel.readInt() != 0) parcel.readInt() else null,  // page
                if (parcel.readInt() != 0) parcel.readInt() else null,  // pageSize
                parcel.readString(),                                    // filter
                if (parcel.readInt() != 0) AdvancedFilter.CREATOR.createFromParcel(parcel) else null, // advancedFilter
                parcel.readString(),                                    // jobId
                parcel.readString()                                     // sessionId
            )
        }

        override fun newArray(size: Int): Array<ClaimsRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimsRequest> = Creator()
    }
}
