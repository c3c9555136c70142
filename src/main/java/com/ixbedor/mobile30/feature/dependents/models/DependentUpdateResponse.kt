/*
 * Result of a dependent update as nullable strings: status and failure texts plus the resulting
 * dependentId. Any key missing from the JSON leaves its field null.
 */
package com.ixbedor.mobile30.feature.dependents.models

import com.google.gson.annotations.SerializedName

internal data class DependentUpdateResponse(
    @SerializedName("webSuccessFail") var webSuccessFail: String? = null,
    @SerializedName("webFailException") var webFailException: String? = null,
    @SerializedName("failMessage") var failMessage: String? = null,
    @SerializedName("resultStatus") var resultStatus: String? = null,
    @SerializedName("resultErrorMessage") var resultErrorMessage: String? = null,
    @SerializedName("dependentId") var dependentId: String? = null
)
