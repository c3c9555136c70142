package com.ixbedor.mobile30.feature.dashboard_scn.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * One account of the account list. Every field is nullable and defaults to null.
 */
@Parcelize
data class Accounts(
    @SerializedName("id") var id: String? = null,
    @SerializedName("accountName") var accountName: String? = null,
    @SerializedName("accountType") var accountType: String? = null,
    @SerializedName("accountTypeId") var accountTypeId: Int? = null,
    @SerializedName("accountStatus") var accountStatus: String? = null,
    @SerializedName("accountDisplayStatus") var accountDisplayStatus: String? = null,
    @SerializedName("planYear") var planYear: String? = null,
    @SerializedName("totalBalance") var totalBalance: BigDecimal? = null,
    @SerializedName("availableToSpend") var availableToSpend: BigDecimal? = null,
    @SerializedName("cashBalance") var cashBalance: BigDecimal? = null,
    @SerializedName("advanceAvailableBalance") var advanceAvailableBalance: BigDecimal? = null,
    @SerializedName("investmentBalance") var investmentBalance: BigDecimal? = null,
    @SerializedName("totalAccountValue") var totalAccountValue: BigDecimal? = null,
    @SerializedName("hasLinkedAccount") var hasLinkedAccount: Boolean? = null,
    @SerializedName("accountMessages") var accountMessages: String? = null,
    @SerializedName("investmentStatus") var investmentStatus: Int? = null,
) : Parcelable
