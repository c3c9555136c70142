/*
 * Carries the optional hsidLoginResponse element that Simple XML reads from a SOAP Body, and moves
 * it through a Parcel. writeToParcel puts a 0 or 1 presence marker before the nested payload, and
 * Creator reads them back in that same order.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets parsing skip Body children that have no matching field.
 */
@Root(name = "Body", strict = false)
data class HisdLoginBody(
    @field:Element(name = "hsidLoginResponse", required = false)
    var hsidLoginResponse: HsidLoginResponse? = null
) : Parcelable, Cloneable {

    /**
     * Shallow copy: the clone shares the same hsidLoginResponse object.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hsidLoginResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hsidLoginResponse!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HisdLoginBody> {
        override fun createFromParcel(parcel: Parcel): HisdLoginBody {
            return HisdLoginBody(if (parcel.readInt() == 0) null else HsidLoginResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HisdLoginBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HisdLoginBody> = Creator()
    }
}
