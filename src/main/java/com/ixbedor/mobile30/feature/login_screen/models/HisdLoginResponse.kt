/*
 * Carries one login result that can be read from JSON or from an XML item element, and lets it be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and the nested Creator reads them back in exactly that order. Adding, removing or
 * reordering a field therefore means changing both methods together. Nested objects and list
 * entries are handed to their own writeToParcel and CREATOR.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false makes the XML parser skip elements not declared here, and every field is
 * optional. Called with no arguments, the constructor sets status and employee to empty instances
 * and employers to an empty list, and leaves the other fields null. inline = true reads the
 * employers entries as repeated children with no wrapping element.
 */
@Root(name = "item", strict = false)
data class HisdLoginResponse(
    @field:Element(name = "status", required = false)
    @SerializedName("status")
    var status: Status? = Status(),

    @field:Element(name = "loginStatus", required = false)
    @SerializedName("loginStatus")
    var loginStatus: String? = null,

    @field:Element(name = "failMessage", required = false)
    @SerializedName("failMessage")
    var failMessage: String? = null,

    @field:Element(name = "sessionId", required = false)
    @SerializedName("sessionId")
    var sessionId: String? = null,

    @field:Element(name = "employee", required = false)
    @SerializedName("employee")
    var employee: Employee? = Employee(),

    @field:ElementList(name = "employers", required = false, inline = true)
    @SerializedName("employers")
    var employers: ArrayList<Employer> = arrayListOf(),

    @field:Element(name = "touchIdToken", required = false)
    @SerializedName("touchIdToken")
    var touchIdToken: String? = null,

    @field:Element(name = "deleteTouchIdToken", required = false)
    @SerializedName("deleteTouchIdToken")
    var deleteTouchIdToken: String? = null,

    @field:Element(name = "cardInfo", required = false)
    @SerializedName("cardInfo")
    var cardInfo: CardInfo? = null,

    @field:Element(name = "isHsidLogin", required = false)
    @SerializedName("isHsidLogin")
    var isHsidLogin: String? = null,

    @field:Element(name = "isOptumBankEligible", required = false)
    @SerializedName("isOptumBankEligible")
    var isOptumBankEligible: String? = null,

    ) : Parcelable , Cloneable{
    // super.clone() copies fields shallowly, so the clone shares the same employers list and
    // nested objects with the original, and a change made through one is seen by the other.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // Nullable parcelables are preceded by a 0/1 presence flag; the list by its size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the property into a local means the null check and the write use the same value.
        val currentStatus = status
        if (currentStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentStatus.writeToParcel(dest, flags)
        }
        dest.writeString(loginStatus)
        dest.writeString(failMessage)
        dest.writeString(sessionId)
        val currentEmployee = employee
        if (currentEmployee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentEmployee.writeToParcel(dest, flags)
        }
        val currentEmployers = employers
        // The size goes first so the reader knows how many Employer records follow; with two
        // employers this writes 2, then two Employer records back to back.
        dest.writeInt(currentEmployers.size)
        for (employer in currentEmployers) {
            employer.writeToParcel(dest, flags)
        }
        dest.writeString(touchIdToken)
        dest.writeString(deleteTouchIdToken)
        val currentCardInfo = cardInfo
        if (currentCardInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentCardInfo.writeToParcel(dest, flags)
        }
        dest.writeString(isHsidLogin)
        dest.writeString(isOptumBankEligible)
    }

    // 0 means no special contents, such as file descriptors, are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Reads each value in the order writeToParcel wrote it; one read out of order would shift
    // every later read onto the wrong bytes.
    class Creator : Parcelable.Creator<HisdLoginResponse> {
        override fun createFromParcel(parcel: Parcel): HisdLoginResponse {
            // A 0 flag restores null rather than the constructor's default Status(), so a null
            // status written stays null after the round trip.
            val status = if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            val loginStatus = parcel.readString()
            val failMessage = parcel.readString()
            val sessionId = parcel.readString()
            val employee = if (parcel.readInt() == 0) null else Employee.CREATOR.createFromParcel(parcel)
            val employerCount = parcel.readInt()
            // The list is sized from the count and the loop reads exactly that many records; a
            // count of 0 yields an empty list, never null.
            val employers = ArrayList<Employer>(employerCount)
            for (i in 0 until employerCount) {
                employers.add(Employer.CREATOR.createFromParcel(parcel))
            }
            val touchIdToken = parcel.readString()
            val deleteTouchIdToken = parcel.readString()
            // Same flag check written the other way round: any nonzero value means a CardInfo
            // follows.
            val cardInfo = if (parcel.readInt() != 0) CardInfo.CREATOR.createFromParcel(parcel) else null
            val isHsidLogin = parcel.readString()
            val isOptumBankEligible = parcel.readString()
            return HisdLoginResponse(
                status,
                loginStatus,
                failMessage,
                sessionId,
                employee,
                employers,
                touchIdToken,
                deleteTouchIdToken,
                cardInfo,
                isHsidLogin,
                isOptumBankEligible
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HisdLoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HisdLoginResponse> = Creator()
    }
}
