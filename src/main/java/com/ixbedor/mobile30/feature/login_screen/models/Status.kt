/*
 * Holds one success/fail string read by Simple XML from a namespaced status element (unknown
 * children are ignored since strict is false) and mapped by Gson under the same name. It is
 * parcelled as that single string.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "status", strict = false)
@Namespace(
    reference = "http://security.mobile.webservice.cc.com/"
)
data class Status(
    @field:SerializedName("webSuccessFail")
    @field:Element(name ="webSuccessFail") var webSuccessFail: String ?= null
):Parcelable, Cloneable{
    override fun describeContents() = 0
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(webSuccessFail)

    companion object CREATOR : Parcelable.Creator<Status> {
        // Reads back the one string that writeToParcel wrote, so the two must change together if
        // fields are added.
        override fun createFromParcel(parcel: Parcel) = Status(parcel.readString())
        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
