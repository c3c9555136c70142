/*
 * Holds the outcome of a provider payment call, mapped from JSON by Gson, and parcels it for
 * passing between Android components. Every field is nullable, so strings are written and read
 * back as they are. The nullable Boolean travels as a presence flag plus a value, in the same
 * order on both sides.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PayProviderResponse(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,
    @SerializedName("webFailException")
    var webFailException: String? = null,
    @SerializedName("failMessage")
    var failMessage: String? = null,
    @SerializedName("claimId")
    var claimId: String? = null,
    @SerializedName("chargeId")
    var chargeId: String? = null,
    @SerializedName("documentsNeeded")
    var documentsNeeded: Boolean? = null,
    @SerializedName("legalText")
    var legalText: String? = null,
): Parcelable, Cloneable{
    public override fun clone(): Any {
        return super.clone()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            this.writeString(webSuccessFail)
            this.writeString(webFailException)
            this.writeString(failMessage)
            this.writeString(claimId)
            this.writeString(chargeId)
            // Presence flag, then the value only when present
            val needed = documentsNeeded
            // A null value writes a single 0, true writes 1 then 1, and false writes 1 then 0, so
            // null stays distinct from false.
            if (needed == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(if (needed) 1 else 0)
            }
            this.writeString(legalText)
        }

    }

    companion object CREATOR : Parcelable.Creator<PayProviderResponse> {
        override fun createFromParcel(parcel: Parcel): PayProviderResponse {
            // Arguments are evaluated left to right, so the Boolean slot reads the flag and reads
            // a second Int only when the flag is nonzero, which leaves legalText as the next
            // string.
            return PayProviderResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayProviderResponse?> {
            return arrayOfNulls(size)
        }
    }

}
