/*
 * Models a SOAP envelope that Simple XML maps, declaring five namespace prefixes, and nests
 * HisdLoginBody so the whole tree can be parceled. Writing first puts a 0 or 1 marker, then the
 * body, which writes its own marker and payload. Creator reads that same sequence back through
 * HisdLoginBody.CREATOR.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList

@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
    Namespace(reference = "http://employer.mobile.webservice.example/", prefix = "ns2"),
    Namespace(reference = "http://security.mobile.webservice.example/", prefix = "ns3"),
    Namespace(reference = "http://mobile.webservice.example/", prefix = "ns4"),
    Namespace(reference = "http://employee.mobile.webservice.example/", prefix = "ns5")
)
/**
 * Without a Body element, body stays null and writeToParcel writes only the 0 marker.
 */
data class HisdLoginEnvelope(
    @field:Element(name = "Body", required = false)
    var body: HisdLoginBody? = null
) : Parcelable, Cloneable {

    /**
     * Shallow copy: the clone shares body rather than cloning it.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (body == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            body!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HisdLoginEnvelope> {
        override fun createFromParcel(parcel: Parcel): HisdLoginEnvelope {
            return HisdLoginEnvelope(if (parcel.readInt() == 0) null else HisdLoginBody.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HisdLoginEnvelope?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HisdLoginEnvelope> = Creator()
    }
}
