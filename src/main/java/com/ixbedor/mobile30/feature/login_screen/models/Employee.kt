/*
 * Holds an employee's first and last name and a forceChange flag, parsed from XML or JSON and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must use the same
 * three-string order.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "employee", strict = false)
@Keep
data class Employee(
    @field:Element(name = "firstName", required = false)
    @SerializedName("firstName")
    var firstName: String? = null,
    @field:Element(name = "lastName", required = false)
    @SerializedName("lastName")
    var lastName: String? = null,

    @field:Element(name = "forceChange", required = false)
    @SerializedName("forceChange")
    var forceChange: String? = null): Parcelable, Cloneable{
    /**
     * super.clone makes a shallow copy of the three fields.
     */
    public override fun clone(): Any = super.clone()

    override fun describeContents(): Int = 0

    /**
     * Null fields are written as they are and read back as null, so each field round-trips
     * unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(forceChange)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Employee> = object : Parcelable.Creator<Employee> {
            override fun createFromParcel(parcel: Parcel): Employee = Employee(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Employee?> = arrayOfNulls(size)
        }
    }
}
