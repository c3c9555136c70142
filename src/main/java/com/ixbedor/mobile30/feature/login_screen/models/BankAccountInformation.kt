/*
 * Gson model of bank account details. Each field maps to the JSON key named in SerializedName and
 * stays null when that key is absent. Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankAccountInformation(
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("accountType")
    var accountType: String? = null,
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("routingNumber")
    var routingNumber: String? = null
)
