/*
 * Holds a dependents-list web response (three status strings plus the dependents) and writes it to
 * and reads it from an Android Parcel by hand. writeToParcel and Creator must use the same field
 * order, because a Parcel is read back purely by position.
 */
package com.ixbedor.mobile30.feature.dependents.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DependentsListResponse(
    @SerializedName("webSuccessFail") var webSuccessFail: String? = null,
    @SerializedName("webFailException") var webFailException: String? = null,
    @SerializedName("failMessage") var failMessage: String? = null,
    @SerializedName("dependents") var dependents: ArrayList<Dependent> = ArrayList()
) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in declaration order, then the list size, then each dependent in
     * list order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(webSuccessFail)
        dest.writeString(webFailException)
        dest.writeString(failMessage)
        val dList = dependents
        // An empty list writes only 0, so the reader's loop runs zero times and it returns an
        // empty list.
        dest.writeInt(dList.size)
        dList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<DependentsListResponse> {
        override fun createFromParcel(source: Parcel): DependentsListResponse = DependentsListResponse(
            source.readString(),
            source.readString(),
            source.readString(),
            // The element count precedes the dependents themselves
            source.readInt().let { size ->
                ArrayList<Dependent>(size).also { list ->
                    repeat(size) {
                        list.add(Dependent.CREATOR.createFromParcel(source))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<DependentsListResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DependentsListResponse> = Creator()
    }
}
