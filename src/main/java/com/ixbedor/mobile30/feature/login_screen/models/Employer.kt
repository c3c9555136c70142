/*
 * Holds one employer's profile, contact details, menu entries and feature flags, mapped to both
 * JSON keys (Gson @SerializedName) and XML elements (Simple XML). Every element is optional on
 * input, so absent values stay null and menus stays an empty list. The object can travel between
 * Android components as a Parcelable: writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. equals and hashCode cover the same fifteen fields, and clone returns a
 * shallow copy.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * With strict = false, XML elements that have no matching field are skipped instead of failing the
 * parse; required = false on each field lets missing elements keep their default.
 */
@Root(name = "employers", strict = false)
@Namespace(reference = "http://employer.mobile.webservice.cc.com/")
data class Employer(

	@SerializedName("employeeId")
	@field:Element(name = "employeeId", required = false)
	var employeeId: String? = null,

	@SerializedName("employerName")
	@field:Element(name = "employerName", required = false)
	var employerName: String? = null,

	@SerializedName("employerLogo")
	@field:Element(name = "employerLogo", required = false)
	var employerLogo: String? = null,

	@SerializedName("employerCustomerServiceNumber")
	@field:Element(name = "employerCustomerServiceNumber", required = false)
	var employerCustomerServiceNumber: String? = null,

	@SerializedName("customerServiceHours")
	@field:Element(name = "customerServiceHours", required = false)
	var customerServiceHours: String? = null,

	@SerializedName("systemAlertMessages")
	@field:Element(name = "systemAlertMessages", required = false)
	var systemAlertMessages: String? = null,

	@SerializedName("mfaAuthentication")
	@field:Element(name = "mfaAuthentication", required = false)
	var mfaAuthentication: String? = null,

	@SerializedName("menus")
	@field:ElementList(name = "menus", inline = true, required = false)
	var menus: ArrayList<String> = ArrayList(),

	@SerializedName("email")
	@field:Element(name = "email", required = false)
	var email: String? = null,

	@SerializedName("mobileNumber")
	@field:Element(name = "mobileNumber", required = false)
	var mobileNumber: String? = null,

	@SerializedName("workEmail")
	@field:Element(name = "workEmail", required = false)
	var workEmail: String? = null,

	@SerializedName("requireCardValidation")
	@field:Element(name = "requireCardValidation", required = false)
	var requireCardValidation: String? = null,

	@SerializedName("showOptumBankLink")
	@field:Element(name = "showOptumBankLink", required = false)
	var showOptumBankLink: Boolean? = null,

	@SerializedName("profileUpdate")
	@field:Element(name = "profileUpdate", required = false)
	var profileUpdate: Boolean? = null,

	@SerializedName("forceRedirectOptumBank")
	@field:Element(name = "forceRedirectOptumBank", required = false)
	var forceRedirectOptumBank: Boolean? = null) : Parcelable, Cloneable {

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//Data Class Override Methods
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////
	override fun hashCode(): Int {
		// Fields are folded in with a 31 multiplier, and each null adds 0. For example, employeeId
		// hashing to h with employerName null gives 31 * h after the second step; Int overflow
		// simply wraps.
		var result = employeeId?.hashCode() ?: 0
		result = 31 * result + (employerName?.hashCode() ?: 0)
		result = 31 * result + (employerLogo?.hashCode() ?: 0)
		result = 31 * result + (employerCustomerServiceNumber?.hashCode() ?: 0)
		result = 31 * result + (customerServiceHours?.hashCode() ?: 0)
		result = 31 * result + (systemAlertMessages?.hashCode() ?: 0)
		result = 31 * result + (mfaAuthentication?.hashCode() ?: 0)
		// menus is non-null, so it needs no null check; its hash depends on element order.
		result = 31 * result + menus.hashCode()
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + (mobileNumber?.hashCode() ?: 0)
		result = 31 * result + (workEmail?.hashCode() ?: 0)
		result = 31 * result + (requireCardValidation?.hashCode() ?: 0)
		result = 31 * result + (showOptumBankLink?.hashCode() ?: 0)
		result = 31 * result + (profileUpdate?.hashCode() ?: 0)
		result = 31 * result + (forceRedirectOptumBank?.hashCode() ?: 0)
		return result
	}

	// super.clone is Object.clone, a field-by-field shallow copy, so the copy and the original
	// share the same menus list and changing one list changes both.
	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		return super.clone()
	}

	// Compares exactly the fields hashCode uses, so equal objects hash alike; a new field has to
	// be added to both methods.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Employer) return false
		if (employeeId != other.employeeId) return false
		if (employerName != other.employerName) return false
		if (employerLogo != other.employerLogo) return false
		if (employerCustomerServiceNumber != other.employerCustomerServiceNumber) return false
		if (customerServiceHours != other.customerServiceHours) return false
		if (systemAlertMessages != other.systemAlertMessages) return false
		if (mfaAuthentication != other.mfaAuthentication) return false
		// List equality is element-wise and order-sensitive: ["a","b"] does not equal ["b","a"].
		if (menus != other.menus) return false
		if (email != other.email) return false
		if (mobileNumber != other.mobileNumber) return false
		if (workEmail != other.workEmail) return false
		if (requireCardValidation != other.requireCardValidation) return false
		if (showOptumBankLink != other.showOptumBankLink) return false
		if (profileUpdate != other.profileUpdate) return false
		if (forceRedirectOptumBank != other.forceRedirectOptumBank) return false
		return true
	}

	// No file descriptors are written, so no content flags are set.
	override fun describeContents(): Int {
		return 0
	}

	// Parcel data is positional, so this write order must match createFromParcel's read order
	// exactly; reordering one side corrupts every field after the change.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(employeeId)
		dest.writeString(employerName)
		dest.writeString(employerLogo)
		dest.writeString(employerCustomerServiceNumber)
		dest.writeString(customerServiceHours)
		dest.writeString(systemAlertMessages)
		dest.writeString(mfaAuthentication)
		dest.writeStringList(menus)
		dest.writeString(email)
		dest.writeString(mobileNumber)
		dest.writeString(workEmail)
		dest.writeString(requireCardValidation)
		// A nullable Boolean is written as a presence int, then a value int only when present:
		// null writes 0, true writes 1,1 and false writes 1,0.
		dest.writeInt(if (showOptumBankLink == null) 0 else 1)
		showOptumBankLink?.let { dest.writeInt(if (it) 1 else 0) }
		dest.writeInt(if (profileUpdate == null) 0 else 1)
		profileUpdate?.let { dest.writeInt(if (it) 1 else 0) }
		dest.writeInt(if (forceRedirectOptumBank == null) 0 else 1)
		forceRedirectOptumBank?.let { dest.writeInt(if (it) 1 else 0) }
	}

	// Each nullable Boolean is read as a presence flag followed by its value
	class Creator : Parcelable.Creator<Employer> {
		override fun createFromParcel(parcel: Parcel): Employer {
			// Arguments are evaluated left to right in constructor order. In each Boolean
			// expression the presence flag is read first, and a second int is read only when that
			// flag is non-zero; for 1,0 the result is false.
			return Employer(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0)
		}

		/**
		 * Gives the framework a typed array of the requested size, with every slot null.
		 */
		override fun newArray(size: Int): Array<Employer?> {
			return arrayOfNulls(size)
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//Companion Object
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Employer> = Creator()
	}

}
