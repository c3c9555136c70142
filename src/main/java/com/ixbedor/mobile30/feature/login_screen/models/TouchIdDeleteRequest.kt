/*
 * Gson JSON body naming a touch ID token to delete, with job and session ids; any field may stay
 * null.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

data class TouchIdDeleteRequest(
    @field:SerializedName("touchIdToken")
    var touchIdToken: String? = null,
    @field:SerializedName("jobId") var jobId: String? = null,
    @field:SerializedName("sessionId") var sessionId: String? = null
)
