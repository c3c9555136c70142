/*
 * Holds a provider's name, address, state, email and signature image. The serialized-name
 * annotations fix the JSON keys Gson uses, and the Parcelable code carries the same data between
 * Android components. writeToParcel and Creator.createFromParcel must handle the fields in exactly
 * the same order and types, because a Parcel is read back positionally. clone returns a shallow
 * copy.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.models

import com.google.gson.annotations.SerializedName
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class EcertifyProviderDetails(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("address1")
    var address1: String? = null,
    @SerializedName("address2")
    var address2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("stateIndex")
    var stateIndex: Int = 0,
    @SerializedName("zipcode")
    var zipcode: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("signature")
    var signature:
            Bitmap? = null,
    @SerializedName("signaturePrintedName")
    var signaturePrintedName: String? = null
):Parcelable,Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies field references, so the clone shares the same signature Bitmap
        // instance with the original.
        return super.clone()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeInt(stateIndex)
        dest.writeString(zipcode)
        dest.writeString(email)
        // writeParcelable records the object's class before its data, so a null signature is
        // written and read back as null.
        dest.writeParcelable(signature, flags)
        dest.writeString(signaturePrintedName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EcertifyProviderDetails> {
        override fun createFromParcel(parcel: Parcel): EcertifyProviderDetails {
            // Arguments are read in constructor order, matching the write order above. A new field
            // needs its write and its read inserted at the same position.
            return EcertifyProviderDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(EcertifyProviderDetails::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EcertifyProviderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcertifyProviderDetails> = Creator()
    }

}
