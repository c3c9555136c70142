/*
 * Models a payment-cards list response that Gson fills from the JSON keys named in @SerializedName
 * and that Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Nullable Int and Boolean
 * fields travel as a 0/1 presence flag followed by the value, and the cards list is written as a
 * count followed by each card's own parcel data.
 */
package com.ixbedor.mobile30.feature.payment_cards.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PaymentsCardsListResponse(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,
    @SerializedName("webFailException")
    var webFailException: String? = null,
    @SerializedName("failMessage")
    var failMessage: String? = null,
    @SerializedName("cardTypeId")
    var cardTypeId: Int? = null,
    @SerializedName("additionalCardholderFee")
    var additionalCardholderFee: String? = null,
    @SerializedName("accountsOnCard")
    var accountsOnCard: ArrayList<String> = arrayListOf(),
    @SerializedName("cards")
    var cards: ArrayList<Cards> = arrayListOf(),
    @SerializedName("canAddCardholder")
    var canAddCardholder: Boolean? = null,
    @SerializedName("showCardholderAgreement")
    var showCardholderAgreement: Boolean? = null,
  ): Parcelable, Cloneable {
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    // Object.clone makes a shallow copy, so the clone shares the same accountsOnCard and cards
    // lists with the original.
    return super.clone()
  }

  override fun describeContents() = 0

  // Nullable values are written as a presence flag (0/1) followed by the value.
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(webSuccessFail)
    writeString(webFailException)
    writeString(failMessage)
    // Copying the var property into a local lets the null check smart-cast it to Int.
    val cardTypeId = cardTypeId
    if (cardTypeId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(cardTypeId)
    }
    writeString(additionalCardholderFee)
    writeStringList(accountsOnCard)
    // The count comes first so createFromParcel knows how many Cards to read; two cards write 2,
    // then two card records.
    writeInt(cards.size)
    cards.forEach { it.writeToParcel(this, flags) }
    val canAddCardholder = canAddCardholder
    if (canAddCardholder == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // A Boolean takes two ints: true writes 1,1, false writes 1,0, and null writes a single 0.
      writeInt(if (canAddCardholder) 1 else 0)
    }
    val showCardholderAgreement = showCardholderAgreement
    if (showCardholderAgreement == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (showCardholderAgreement) 1 else 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<PaymentsCardsListResponse> {

    override fun createFromParcel(parcel: Parcel): PaymentsCardsListResponse = with(parcel) {
      PaymentsCardsListResponse(
        readString(),
        readString(),
        readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        readString(),
        createStringArrayList()!!,
        readInt().let { size ->
          ArrayList<Cards>(size).apply {
            repeat(size) { add(Cards.CREATOR.createFromParcel(parcel)) }
          }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<PaymentsCardsListResponse?> = arrayOfNulls(size)
  }
}
