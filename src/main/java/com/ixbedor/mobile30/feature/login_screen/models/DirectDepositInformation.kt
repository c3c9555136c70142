/*
 * Gson model pairing a reimbursement method with optional bank account details, with every field
 * null when absent.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectDepositInformation(
    @SerializedName("reimbursementMethod")
    var reimbursementMethod: String?=null,
    @SerializedName(value = "bankAccountInformation")
    var bankAccountInformation: BankAccountInformation? = null
)
