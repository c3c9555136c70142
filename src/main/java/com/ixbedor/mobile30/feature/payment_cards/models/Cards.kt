/*
 * Gson model of one payment card that also moves through a Parcel. writeToParcel and
 * createFromParcel must handle the fourteen fields in the same order and with matching methods. A
 * field added or moved on only one side shifts every later value.
 */
package com.ixbedor.mobile30.feature.payment_cards.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * One payment card of the list response. status is a CardStatusHelper code; mailDate and
 * pinGenerationDate are epoch milliseconds as text.
 */
data class Cards(
    @SerializedName("cardholderId") val cardholderId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("holderStatus") val holderStatus: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("mailDate") val mailDate: String? = null,
    @SerializedName("pinGenerationDate") val pinGenerationDate: String? = null,
    @SerializedName("expirationDate") val expirationDate: String? = null,
    @SerializedName("cardLastFour") val cardLastFour: String? = null,
    @SerializedName("canActivate") val canActivate: Boolean? = null,
    @SerializedName("canReplace") val canReplace: Boolean? = null,
    @SerializedName("canReportMissing") val canReportMissing: Boolean? = null,
    @SerializedName("canDelete") val canDelete: Boolean? = null,
    @SerializedName("replacementFee") val replacementFee: String? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Cards> = object : Parcelable.Creator<Cards> {
            override fun createFromParcel(source: Parcel): Cards = with(source) {
                // Reads mirror writeToParcel: four strings, status, four strings, four flags, the
                // fee. readValue returns null for a null that writeValue wrote, hence the nullable
                // casts.
                Cards(readString(), readString(), readString(), readString(), readValue(null) as Int?,
                    readString(), readString(), readString(), readString(), readValue(null) as Boolean?,
                    readValue(null) as Boolean?, readValue(null) as Boolean?, readValue(null) as Boolean?, readString())
            }

            override fun newArray(size: Int): Array<Cards?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Nullable Int and Boolean go through writeValue, which keeps null apart from a value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Order here fixes the read order in createFromParcel.
            writeString(cardholderId); writeString(firstName); writeString(lastName); writeString(holderStatus)
            writeValue(status)
            writeString(mailDate); writeString(pinGenerationDate); writeString(expirationDate); writeString(cardLastFour)
            writeValue(canActivate); writeValue(canReplace); writeValue(canReportMissing); writeValue(canDelete)
            writeString(replacementFee)
        }
    }
}
