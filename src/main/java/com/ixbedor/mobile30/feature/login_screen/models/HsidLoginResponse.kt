/*
 * Holds the repeated item elements found under the namespaced hsidLoginResponse XML root, and
 * makes that list parcelable by writing and reading it in one matching order.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * The root is declared with this namespace under the ns3 prefix; strict = false skips undeclared
 * children, and inline = true takes the items as repeated elements directly under the root.
 */
@Namespace(reference = "http://security.mobile.webservice.cc.com/", prefix = "ns3")
@Root(name = "hsidLoginResponse", strict = false)
data class HsidLoginResponse(
    @field:ElementList(name = "item", required = false, inline = true)
    var item: ArrayList<HisdLoginResponse>? = arrayListOf(),

    ) : Parcelable, Cloneable {
    /**
     * The shallow copy shares the same item list with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // A 0/1 presence flag, then the list size and each item.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val currentItem = item
        // A null list writes only the 0 flag and no size. An empty list writes 1 then 0 and comes
        // back empty, not null.
        if (currentItem == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(currentItem.size)
        for (response in currentItem) {
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HsidLoginResponse> {
        override fun createFromParcel(parcel: Parcel): HsidLoginResponse {
            val list: ArrayList<HisdLoginResponse>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(HisdLoginResponse.CREATOR.createFromParcel(parcel))
                }
            }
            // Passing list explicitly, even when null, bypasses the constructor's default empty
            // list, so null survives the round trip.
            return HsidLoginResponse(list)
        }

        override fun newArray(size: Int): Array<HsidLoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsidLoginResponse> = Creator()
    }
}
