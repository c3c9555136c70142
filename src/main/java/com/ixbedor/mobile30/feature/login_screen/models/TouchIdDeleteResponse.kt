/*
 * Gson-parsed reply to a touch ID deletion, carrying success/fail, exception and message text plus
 * a deleteSuccessful flag that stays null when absent.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

data class TouchIdDeleteResponse(
    @field:SerializedName("webSuccessFail") var webSuccessFail: String? = null,
    @field:SerializedName("webFailException") var webFailException: String? = null,
    @field:SerializedName("failMessage") var failMessage: String? = null,
    @field:SerializedName("deleteSuccessful") var deleteSuccessful: Boolean? = null

)
