/*
 * Carries a screen-view name and its string attributes between Android components as a Parcelable.
 * It also exposes screenName, a normalized form that is recomputed from name on every read.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import android.os.Parcel
import android.os.Parcelable

data class DatdogScreenview(
    val name: String,
    val attributes: Map<String, String> = emptyMap()
) : Parcelable, Cloneable {
    /**
     * Removing whitespaces and appending Screen in the screen name
     * when it does not already end with it.
     */
    private fun formatedScreenName(): String {
        val regex = "\\s".toRegex() // Match any whitespace character
        val screenName = name.replace(regex, "")
        // For example, "Login Home" becomes "LoginHomeScreen" and "Main Screen" becomes
        // "MainScreen", while a name of only whitespace gives an empty string with no suffix.
        return if (screenName.isNotEmpty()) {
            if (screenName.endsWith("Screen")) {
                screenName
            } else {
                "${screenName}Screen"
            }
        } else {
            screenName
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same attributes map.
     */
    public override fun clone(): Any = super.clone()

    override fun describeContents(): Int = 0

    val screenName: String
        get() = formatedScreenName()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The size goes before the pairs so createFromParcel knows how many key and value reads to
        // make, and both sides must keep this order.
        dest.writeInt(attributes.size)
        attributes.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatdogScreenview> = object : Parcelable.Creator<DatdogScreenview> {
            override fun createFromParcel(parcel: Parcel): DatdogScreenview {
                val name = parcel.readString()
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val attributes = LinkedHashMap<String?, String?>(size)
                for (index in 0 until size) {
                    attributes[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                return DatdogScreenview(name!!, attributes as Map<String, String>)
            }

            override fun newArray(size: Int): Array<DatdogScreenview?> = arrayOfNulls(size)
        }
    }
}
