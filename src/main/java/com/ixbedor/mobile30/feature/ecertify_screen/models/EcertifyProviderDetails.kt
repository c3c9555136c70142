package com.ixbedor.mobile30.feature.ecertify_screen.models

import C6.c_2
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class EcertifyProviderDetails(
    @c_2("name")
    var name: String? = null,
    @c_2("address1")
    var address1: String? = null,
    @c_2("address2")
    var address2: String? = null,
    @c_2("city")
    var city: String? = null,
    @c_2("state")
    var state: String? = null,
    @c_2("stateIndex")
    var stateIndex: Int = 0,
    @c_2("zipcode")
    var zipcode: String? = null,
    @c_2("email")
    var email: String? = null,
    @c_2("signature")
    var signature:
            Bitmap? = null,
    @c_2("signaturePrintedName")
    var signaturePrintedName: String? = null
):Parcelable,Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the copy shares the same signature Bitmap
        // instance.
        return super.clone()
    }

    /**
     * Fields are written in constructor-parameter order. createFromParcel reads them back by
     * position, so both sequences must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeInt(stateIndex)
        dest.writeString(zipcode)
        dest.writeString(email)
        dest.writeParcelable(signature, flags)
        dest.writeString(signaturePrintedName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EcertifyProviderDetails> {
        override fun createFromParcel(parcel: Parcel): EcertifyProviderDetails {
            // Arguments are read in the order writeToParcel wrote them. A mismatch shifts every
            // later value.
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
