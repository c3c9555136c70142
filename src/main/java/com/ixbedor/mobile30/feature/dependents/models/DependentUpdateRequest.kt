/*
 * Body of a dependent update call: the dependent plus jobId and sessionId, with dependent
 * defaulting to an empty Dependent rather than null.
 */
package com.ixbedor.mobile30.feature.dependents.models

import com.google.gson.annotations.SerializedName

internal data class DependentUpdateRequest(
    @SerializedName("dependent") var dependent: Dependent? = Dependent(),
    @SerializedName("jobId") var jobId: String? = null,
    @SerializedName("sessionId") var sessionId: String? = null
)
