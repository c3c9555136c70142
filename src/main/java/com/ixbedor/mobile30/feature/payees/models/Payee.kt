/*
 * Holds one payee's name, ID and mailing address as eight nullable strings. Gson fills it from
 * JSON and Simple XML fills it from a non-strict XML root where every element is optional, so
 * missing fields stay null. It also moves between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order for a round trip to
 * work.
 */
package com.ixbedor.mobile30.feature.payees.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Data model for a payee
 */
@Namespace
@Root(name = "payees", strict = false)
data class Payee(
    @field:SerializedName("address1")
    @field:Element(name = "address1", required = false)
    var address1: String? = null,

    @field:SerializedName("address2")
    @field:Element(name = "address2", required = false)
    var address2: String? = null,

    @field:SerializedName("city")
    @field:Element(name = "city", required = false)
    var city: String? = null,

    @field:SerializedName("name")
    @field:Element(name = "name", required = false)
    var name: String? = null,

    @field:SerializedName("payeeId")
    @field:Element(name = "payeeId", required = false)
    var payeeId: String? = null,

    @field:SerializedName("state")
    @field:Element(name = "state", required = false)
    var state: String? = null,

    @field:SerializedName("zipcode")
    @field:Element(name = "zipcode", required = false)
    var zipcode: String? = null,

    @field:SerializedName("plusFour")
    @field:Element(name = "plusFour", required = false)
    var plusFour: String? = null
) : Parcelable, Cloneable {
    /**
     * Returns a shallow copy from Object.clone, so callers must cast the result to Payee.
     * Implementing Cloneable keeps super.clone from throwing.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    class Creator : Parcelable.Creator<Payee> {
        override fun createFromParcel(parcel: Parcel): Payee {
            // Reads the fields in exactly the order writeToParcel wrote them. If one side is
            // reordered, values shift into the wrong properties, for example city ending up in
            // name.
            return Payee(
                address1 = parcel.readString(),
                address2 = parcel.readString(),
                city = parcel.readString(),
                name = parcel.readString(),
                payeeId = parcel.readString(),
                state = parcel.readString(),
                zipcode = parcel.readString(),
                plusFour = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Payee?> {
            // The array starts all null, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payee> = Creator()
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    /**
     * writeString accepts null, so null fields come back as null after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(name)
        dest.writeString(payeeId)
        dest.writeString(state)
        dest.writeString(zipcode)
        dest.writeString(plusFour)
    }
}
