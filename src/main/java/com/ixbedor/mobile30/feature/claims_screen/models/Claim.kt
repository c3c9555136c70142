/*
 * Holds one claim record, filled by Gson from the JSON keys named in each SerializedName and
 * passed between Android components as a Parcel. writeToParcel writes the 21 strings in
 * declaration order and then the nullable boolean. Creator.createFromParcel reads them back in
 * that same order through the positional constructor, so adding, removing or reordering a field
 * means changing both methods together.
 */
package com.ixbedor.mobile30.feature.claims_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so Claim() with no arguments builds an empty record.
 */
data class Claim(
    @SerializedName("claimId")
    var claimId: String? = null,
    @SerializedName("chargeId")
    var chargeId: String? = null,
    @SerializedName("dateOfService")
    var dateOfService: String? = null,
    @SerializedName("providerName")
    var providerName: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("claimAmount")
    var claimAmount: String? = null,
    @SerializedName("claimStatus")
    var claimStatus: String? = null,
    @SerializedName("needsDocs")
    var needsDocs: String? = null,
    @SerializedName("submitDate")
    var submitDate: String? = null,
    @SerializedName("serviceForId")
    var serviceForId: String? = null,
    @SerializedName("serviceFor")
    var serviceFor: String? = null,
    @SerializedName("paidAmount")
    var paidAmount: String? = null,
    @SerializedName("ctpPayeeOption")
    var ctpPayeeOption: String? = null,
    @SerializedName("serviceTypeId")
    var serviceTypeId: String? = null,
    @SerializedName("serviceTypeName")
    var serviceTypeName: String? = null,
    @SerializedName("eligibleAccount")
    var eligibleAccount: String? = null,
    @SerializedName("docAttached")
    var docAttached: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("claimGrouping")
    var claimGrouping: String? = null,
    @SerializedName("accountInvoiceNumber")
    var accountInvoiceNumber: String? = null,
    @SerializedName("checkMemo")
    var checkMemo: String? = null,
    @SerializedName("docUploadSuppressed")
    var docUploadSuppressed: Boolean? = null
) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(claimId)
        parcel.writeString(chargeId)
        parcel.writeString(dateOfService)
        parcel.writeString(providerName)
        parcel.writeString(providerId)
        parcel.writeString(claimAmount)
        parcel.writeString(claimStatus)
        parcel.writeString(needsDocs)
        parcel.writeString(submitDate)
        parcel.writeString(serviceForId)
        parcel.writeString(serviceFor)
        parcel.writeString(paidAmount)
        parcel.writeString(ctpPayeeOption)
        parcel.writeString(serviceTypeId)
        parcel.writeString(serviceTypeName)
        parcel.writeString(eligibleAccount)
        parcel.writeString(docAttached)
        parcel.writeString(description)
        parcel.writeString(claimGrouping)
        parcel.writeString(accountInvoiceNumber)
        parcel.writeString(checkMemo)
        // Presence flag first, then the value as 0/1
        val docUploadSuppressed = this.docUploadSuppressed
        // A null value writes one int, while a present value writes two. Null gives [0], true
        // gives [1, 1] and false gives [1, 0]. The reader must therefore read the second int only
        // when the flag is nonzero.
        if (docUploadSuppressed == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (docUploadSuppressed) 1 else 0)
    }

    class Creator : Parcelable.Creator<Claim> {
        override fun createFromParcel(parcel: Parcel): Claim {
            // Reads are positional, so these arguments must keep the write order. For the last
            // argument, the first readInt is the presence flag. The second readInt runs only when
            // that flag is nonzero, which matches the one- or two-int layout that writeToParcel
            // writes.
            return Claim(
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
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The platform uses this to allocate arrays of Claim, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Claim?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field on Claim, which is where Android looks
         * for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Claim> = Creator()
    }
}
