/*
 * Request for the dependents list, carrying jobId, sessionId and an includeEmployee flag that
 * stays null unless set.
 */
package com.ixbedor.mobile30.feature.dependents.models

import com.google.gson.annotations.SerializedName

internal data class DependentsListRequest(
    @SerializedName("includeEmployee") var includeEmployee: Boolean? = null,
    @SerializedName("jobId") var jobId: String? = null,
    @SerializedName("sessionId") var sessionId: String? = null
)
