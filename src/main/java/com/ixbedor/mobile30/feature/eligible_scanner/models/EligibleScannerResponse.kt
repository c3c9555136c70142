/*
 * Wraps a scan result's status strings and its list of EligibleScannerItem objects, for Gson
 * decoding and Parcel transfer. The list is written as a count followed by each item's own parcel
 * layout. It is rebuilt by reading that count and handing each item to the item creator. clone
 * copies shallowly, so a clone shares the same items list.
 */
package com.ixbedor.mobile30.feature.eligible_scanner.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligibleScannerResponse(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,
    @SerializedName("webFailException")
    var webFailException: String? = null,
    @SerializedName("failMessage")
    var failMessage: String? = null,
    @SerializedName("items")
    var items: ArrayList<EligibleScannerItem> = arrayListOf()
) : Parcelable, Cloneable {
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(webSuccessFail)
            writeString(webFailException)
            writeString(failMessage)
            // The count comes first so the reader knows how many items follow; an empty list
            // writes only 0.
            writeInt(items.size)
            items.forEach{
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EligibleScannerResponse> {
        override fun createFromParcel(parcel: Parcel): EligibleScannerResponse {
            return EligibleScannerResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<EligibleScannerItem>().apply {
                    // Each item is read from the current parcel position, so any change to the
                    // item layout affects this loop.
                    repeat(parcel.readInt()) { add(EligibleScannerItem.createFromParcel(parcel)) }
                },
            )
        }

        override fun newArray(size: Int): Array<EligibleScannerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
