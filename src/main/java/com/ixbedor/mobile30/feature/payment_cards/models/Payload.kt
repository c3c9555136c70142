/*
 * Holds a card action's success flag and message, and parcels them by hand. The nullable Boolean
 * is written as a presence int followed, only when present, by 1 or 0, then the message string;
 * the reader must consume them in that same order.
 */
package com.ixbedor.mobile30.feature.payment_cards.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Payload(
    @SerializedName("actionResult") var actionResult: Boolean? = null,
    @SerializedName("actionMessage") var actionMessage:String? = null
): Parcelable, Cloneable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Payload> = object : Parcelable.Creator<Payload> {
            override fun createFromParcel(source: Parcel): Payload = with(source) {
                Payload(
                    if (readInt() == 0) null else readInt() != 0,
                    readString()
                )
            }

            override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
        }
    }

    public override fun clone(): Any = super.clone()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Example: false writes 1 then 0 and reads back as false; null writes only 0, so no
            // second int is read.
            writeInt(if (actionResult == null) 0 else 1)
            actionResult?.apply {writeInt(if (this) 1 else 0)}
            writeString(actionMessage)
        }
    }
}
