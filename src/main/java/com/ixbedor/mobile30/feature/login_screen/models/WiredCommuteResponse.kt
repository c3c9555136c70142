/*
 * Gson-parsed reply with the same success/fail, exception and message fields as the deletion
 * reply, plus an ssoLink string that stays null when absent.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

data class WiredCommuteResponse(
    @field:SerializedName("webSuccessFail") var webSuccessFail: String? = null,
    @field:SerializedName("webFailException") var webFailException: String? = null,
    @field:SerializedName("failMessage") var failMessage: String? = null,
    @field:SerializedName("ssoLink") var ssoLink: String? = null

)
