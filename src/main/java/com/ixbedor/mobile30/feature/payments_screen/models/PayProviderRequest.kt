/*
 * Carries the fields of a provider payment request, mapped to JSON keys through Gson annotations,
 * and moves it between Android components as a Parcelable. writeToParcel writes the fourteen
 * fields in declaration order, and CREATOR reads them back in that same order, so the two lists
 * must change together. clone returns a shallow field-by-field copy through Object.clone.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PayProviderRequest(
    @SerializedName("claimSubmitOption")
    var claimSubmitOption: Int = 1,
    @SerializedName("serviceForId")
    var serviceForId: String = "",
    @SerializedName("dateOfService")
    var dateOfService: String = "",
    @SerializedName("vendorName")
    var vendorName: String = "",
    @SerializedName("claimAmount")
    var claimAmount: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("payToId")
    var payToId: String? = null,
    @SerializedName("serviceTypeId")
    var serviceTypeId: String = "",
    @SerializedName("accountInvoiceNumber")
    var accountInvoiceNumber: String = "",
    @SerializedName("checkMemo")
    var checkMemo: String = "",
    @SerializedName("claimId")
    var claimId: String = "",
    @SerializedName("chargeId")
    var chargeId: String = "",
    @SerializedName("jobId")
    var jobId: String = "",
    @SerializedName("sessionId")
    var sessionId: String? = ""
): Parcelable, Cloneable{
    /**
     * Callers cast the Any result back to PayProviderRequest; the copy and the original hold the
     * same String references, which cannot be modified in place.
     */
    public override fun clone(): Any {
        return super.clone()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // One Int is followed by thirteen strings, and createFromParcel must read them in
            // exactly this sequence, or every later field shifts into the wrong slot.
            this.writeInt(claimSubmitOption)
            this.writeString(serviceForId)
            this.writeString(dateOfService)
            this.writeString(vendorName)
            this.writeString(claimAmount)
            this.writeString(description)
            this.writeString(payToId)
            this.writeString(serviceTypeId)
            this.writeString(accountInvoiceNumber)
            this.writeString(checkMemo)
            this.writeString(claimId)
            this.writeString(chargeId)
            this.writeString(jobId)
            this.writeString(sessionId)
        }

    }

    companion object CREATOR : Parcelable.Creator<PayProviderRequest> {
        override fun createFromParcel(parcel: Parcel): PayProviderRequest {
            // A null string read from the parcel becomes "" for the non-null fields, while payToId
            // and sessionId keep null, so a null sessionId survives the round trip instead of
            // reverting to its "" default.
            return PayProviderRequest(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PayProviderRequest?> {
            return arrayOfNulls(size)
        }
    }

}
