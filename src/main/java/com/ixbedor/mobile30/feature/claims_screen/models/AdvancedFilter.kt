/*
 * Holds the claim-list filter choices, which Gson maps to JSON through the serialized names. The
 * two @Transient local fields are skipped by Gson but still travel through a Parcel. writeToParcel
 * and CREATOR must agree on field order, and clone gives a shallow copy.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AdvancedFilter (
    @SerializedName("sortOrder")
    var sortOrder: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("claimStatus")
    var claimStatus: String? = null,
    @SerializedName("providerName")
    var providerName: String? = null,
    @SerializedName("searchPhrase")
    var searchPhrase: String? = null,
    @Transient
    var localClaimStatus: String? = null,
    @Transient
    var localDateStatus: String? = null
) : Parcelable , Cloneable {

    /**
     * Writes all eight strings in constructor order, which createFromParcel reads back by
     * position, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sortOrder)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(claimStatus)
        dest.writeString(providerName)
        dest.writeString(searchPhrase)
        dest.writeString(localClaimStatus)
        dest.writeString(localDateStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies the field references, so the clone and the original share the same
        // String instances.
        return super.clone()
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<AdvancedFilter> {
        override fun createFromParcel(parcel: Parcel): AdvancedFilter {
            // A null string written to the parcel reads back as null, which fits the nullable
            // properties.
            return AdvancedFilter(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdvancedFilter?> {
            return arrayOfNulls(size)
        }
    }
}
