/*
 * Holds three nullable strings read from JSON by their SerializedName keys; any key missing from
 * the JSON leaves its field null.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

data class SaveLoginResponse(
    @SerializedName("webSuccessFail")
    var webSuccessFail: String? = null,

    @SerializedName("webFailException")
    var webFailException: String? = null,

    @SerializedName("failMessage")
    var failMessage: String? = null,

    )
