/*
 * Gson model for a direct-deposit reply: a success or fail flag, exception and message text, and
 * the deposit details, each null when missing.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectDepositResponse(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String?=null,
    @SerializedName("webFailException")
    var webFailException: String?=null,
    @SerializedName("failMessage")
    var failMessage: String?=null,
    @SerializedName(value = "directDepositInformation")
    var directDepositInformation: DirectDepositInformation? = null
)
