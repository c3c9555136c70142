/*
 * Holds one scanned product's result as nullable fields that Gson maps to JSON keys, and moves it
 * between Android components through a Parcel. writeToParcel and createFromParcel must keep the
 * same field order, because a Parcel is read back in sequence with no keys. The response model
 * relies on this order when it nests items in its own parcel. clone makes a shallow field copy.
 */
package com.ixbedor.mobile30.feature.eligible_scanner.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligibleScannerItem(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,
    @SerializedName("webFailException")
    var webFailException: String? = null,
    @SerializedName("failMessage")
    var failMessage: String? = null,
    @SerializedName("meta")
    var meta: String? = null,
    @SerializedName("upc")
    var upc: String? = null,
    @SerializedName("gtin")
    var gtin: String? = null,
    @SerializedName("product")
    var product: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("subCategory")
    var subCategory: String? = null,
    @SerializedName("manufacturer")
    var manufacturer: String? = null,
    @SerializedName("successStatus")
    var successStatus: Boolean? = null
    ) : Parcelable, Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(webSuccessFail)
            writeString(webFailException)
            writeString(failMessage)
            writeString(meta)
            writeString(upc)
            writeString(gtin)
            writeString(product)
            writeString(category)
            writeString(subCategory)
            writeString(manufacturer)
            // The nullable Boolean is written as a presence flag followed by the value: null
            // writes 0, false writes 1 then 0, and true writes 1 then 1.
            if (successStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (successStatus!!) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EligibleScannerItem> {
        override fun createFromParcel(parcel: Parcel): EligibleScannerItem {
            // Reads the ten strings in write order, then the flag. A second readInt happens only
            // when the flag is nonzero, so 1,0 becomes false and a lone 0 becomes null.
            return EligibleScannerItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )
        }

        /**
         * Lets the framework allocate typed arrays whose slots all start as null.
         */
        override fun newArray(size: Int): Array<EligibleScannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
