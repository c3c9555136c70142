/*
 * Holds a card retry limit and a verification message, read by Gson from JSON keys or by Simple
 * XML from a cardInfo element, with unknown children ignored because strict is false. It is passed
 * between Android components as a Parcelable, and its nested Creator rebuilds it from a Parcel.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(reference = "http://employer.mobile.webservice.cc.com/")
@Root(name = "cardInfo", strict = false)
data class CardInfo(

    @field:SerializedName("maxCardRetries")
    @field:Element(name = "maxCardRetries", required = false)
    var maxCardRetries: String? = null,

    @field:SerializedName("cardVerificationMessage")
    @field:Element(name = "cardVerificationMessage", required = false)
    var cardVerificationMessage: String? = null


) : Parcelable, Cloneable {


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Writes the two strings in declaration order. createFromParcel reads them back in that same
     * order, so adding or reordering fields must change both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(maxCardRetries)
        dest.writeString(cardVerificationMessage)
    }


    class Creator : Parcelable.Creator<CardInfo> {

        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardInfo> = Creator()
    }
}
