/*
 * Request body holding a job ID and session ID, serialized by Gson.
 */
package com.ixbedor.mobile30.feature.login_screen.models

import com.google.gson.annotations.SerializedName

data class EmployerSettingsRequest(

    @SerializedName("jobId")
    var jobId: String? = null,

    @SerializedName("sessionId")
    var sessionId: String? = null)
