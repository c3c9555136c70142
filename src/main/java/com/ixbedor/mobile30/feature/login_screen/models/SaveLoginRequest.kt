/*
 * Holds four values for a JSON request body; each field maps to the key in its SerializedName and
 * starts null.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

data class SaveLoginRequest(
    @SerializedName("deviceToken")
    var deviceToken: String? = null,

    @SerializedName("deviceType")
    var deviceType: String? = null,

    @SerializedName("jobId")
    var jobId: String? = null,

    @SerializedName("sessionId")
    var sessionId: String? = null,

    )
