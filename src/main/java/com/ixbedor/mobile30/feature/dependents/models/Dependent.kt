/*
 * Holds one dependent's fields as nullable strings, mapped to JSON by Gson under the
 * SerializedName keys and passed between Android components as a Parcelable.
 */
package com.ixbedor.mobile30.feature.dependents.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Dependent(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: String? = null,
    @SerializedName("ssn") var ssn: String? = null,
    @SerializedName("relationship") var relationship: String? = null,
    @SerializedName("id") var id: String? = null
): Parcelable, Cloneable {
    /**
     * Shallow copy through Object.clone, allowed because the class implements Cloneable; made
     * public so callers can copy a Dependent.
     */
    public override fun clone(): Any = super.clone()

    /**
     * Writes the seven fields in constructor order. createFromParcel reads them back by position,
     * so both lists must change together or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(ssn)
        parcel.writeString(relationship)
        parcel.writeString(id)
    }

    override fun describeContents(): Int { return 0 }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Dependent> {
        override fun createFromParcel(parcel: Parcel): Dependent {
            return Dependent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Dependent?> {
            return arrayOfNulls(size)
        }
    }
}
