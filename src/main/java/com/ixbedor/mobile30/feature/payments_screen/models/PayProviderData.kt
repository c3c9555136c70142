/*
 * Holds the mutable state of one provider payment (payee, service date, amount, dependent, service
 * type, optional texts and receipt URIs) so it can be shallow-copied or sent through a Parcel.
 * writeToParcel lays the fields out in a fixed order, and Creator reads them back in exactly that
 * order, so the two must always change together.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.payees.models.Payee
import java.math.BigDecimal

data class PayProviderData(
    var selectedProvider: Payee? = null,
    var serviceDate: Long? = null,
    var expenseAmount: BigDecimal? = null,
    var serviceFor: Dependent? = null,
    var serviceType: ServiceType? = null,
    var mDescriptionOptional: String? = null,
    var mInvoiceOptional: String? = null,
    var mMemoOptional: String? = null,
    var mReceiptsOptional: ArrayList<Uri>  = ArrayList()
) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
          return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
          // A 0 or 1 flag precedes each nullable value that cannot encode null itself, and
          // createFromParcel tests this flag with readInt() == 0.
          if (selectedProvider == null) {
              parcel.writeInt(0)
          } else {
              parcel.writeInt(1)
              selectedProvider!!.writeToParcel(parcel, flags)
          }
          if (serviceDate == null) {
              parcel.writeInt(0)
          } else {
              parcel.writeInt(1)
              parcel.writeLong(serviceDate!!)
          }
          // writeSerializable accepts null, so the amount needs no presence flag.
          parcel.writeSerializable(expenseAmount)
          if (serviceFor == null) {
              parcel.writeInt(0)
          } else {
              parcel.writeInt(1)
              serviceFor!!.writeToParcel(parcel, flags)
          }
          if (serviceType == null) {
              parcel.writeInt(0)
          } else {
              parcel.writeInt(1)
              serviceType!!.writeToParcel(parcel, flags)
          }
          // writeString and readString carry null themselves.
          parcel.writeString(mDescriptionOptional)
          parcel.writeString(mInvoiceOptional)
          parcel.writeString(mMemoOptional)

          // Receipts as an array list
          parcel.writeInt(mReceiptsOptional.size)
          mReceiptsOptional.forEach {
              parcel.writeParcelable(it, flags)
          }
      }

      class Creator : Parcelable.Creator<PayProviderData> {
          override fun createFromParcel(parcel: Parcel): PayProviderData {
             // Any change to this read order shifts every later field. For example, a skipped flag
             // makes the reader take the next value's bytes as a flag.
             val selectedProvider = if(parcel.readInt() == 0) null else Payee.CREATOR.createFromParcel(parcel)
             val serviceDate = if(parcel.readInt() == 0) null else parcel.readLong()
             val expenseAmount = parcel.readSerializable() as BigDecimal?
             val serviceFor = if(parcel.readInt() == 0) null else Dependent.CREATOR.createFromParcel(parcel)
             val serviceType = if(parcel.readInt() == 0) null else parcelableCreator<ServiceType>().createFromParcel(parcel)
             val mDescriptionOptional = parcel.readString()
             val mInvoiceOptional = parcel.readString()
             val mMemoOptional = parcel.readString()
              
             val receiptsCount = parcel.readInt()
             val mReceiptsOptional = ArrayList<Uri>(receiptsCount)
             for(i in 0 until receiptsCount) {
                 // Each Uri is unmarshalled with this class's class loader.
                 mReceiptsOptional.add(parcel.readParcelable(PayProviderData::class.java.classLoader))
             }

             return PayProviderData(selectedProvider, serviceDate, expenseAmount, serviceFor, serviceType, mDescriptionOptional, mInvoiceOptional, mMemoOptional, mReceiptsOptional)
          }

          override fun newArray(size: Int): Array<PayProviderData?> {
              return arrayOfNulls(size)
          }
      }

      companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<PayProviderData> = Creator()
      }

}
