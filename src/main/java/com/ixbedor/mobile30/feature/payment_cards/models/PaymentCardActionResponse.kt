/*
 * Wraps a card action reply: five status and error strings from Gson plus a nested Payload. It
 * parcels the strings in declaration order, then a presence int, then the payload's fields inline
 * through its own writeToParcel, read back through Payload.CREATOR, so both sides must keep this
 * order. clone uses Object.clone, so a copy shares the same Payload instance.
 */
package com.ixbedor.mobile30.feature.payment_cards.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * payload starts as an empty Payload rather than null; after parceling, a 0 flag restores it as
 * null.
 */
data class PaymentCardActionResponse(
    @SerializedName("webSuccessFail") var webSuccessFail: String? = null,
    @SerializedName("webFailException") var webFailException: String? = null,
    @SerializedName("failMessage") var failMessage: String? = null,
    @SerializedName("meta") var meta: String? = null,
    @SerializedName("error") var error: String? = null,
    @SerializedName("payload") var payload: Payload? = Payload()
): Parcelable, Cloneable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentCardActionResponse> = object : Parcelable.Creator<PaymentCardActionResponse> {
            override fun createFromParcel(source: Parcel): PaymentCardActionResponse = with(source) {
                PaymentCardActionResponse(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else Payload.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<PaymentCardActionResponse?> = arrayOfNulls(size)
        }
    }

    public override fun clone(): Any = super.clone()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(webSuccessFail)
            writeString(webFailException)
            writeString(failMessage)
            writeString(meta)
            writeString(error)
            // A 0 here means no Payload fields follow, matching the null branch in
            // createFromParcel.
            writeInt(if (payload == null) 0 else 1)
            payload?.apply {writeToParcel(dest, flags)}
        }
    }
}
