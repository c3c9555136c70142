/*
 * Carries the four nullable string parameters of an eligibility scan request, mapped to JSON keys
 * by Gson and passed between components as a Parcelable. The fields are written and read in one
 * fixed order, so adding a field means changing writeToParcel and createFromParcel together. clone
 * is a shallow field copy.
 */
package com.ixbedor.mobile30.feature.eligible_scanner.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligibleScannerRequest(
    @SerializedName("itemCode")
    var itemCode: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("jobId")
    var jobId: String? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null
) : Parcelable, Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(itemCode)
            writeString(productName)
            writeString(jobId)
            writeString(sessionId)
        }
    }

    companion object CREATOR : Parcelable.Creator<EligibleScannerRequest> {
        /**
         * The argument order must mirror writeToParcel exactly, because parcel reads are
         * positional.
         */
        override fun createFromParcel(parcel: Parcel): EligibleScannerRequest {
            return EligibleScannerRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EligibleScannerRequest?> {
            return arrayOfNulls(size)
        }
    }


}
