package com.ixbedor.mobile30.feature.login_screen.models

import serialization.FieldName

/**
 * deleteSuccessful stays null when unset, which callers must tell apart from false.
 */
data class TouchIdDeleteResponse(
    @field:FieldName("webSuccessFail") var webSuccessFail: String? = null,
    @field:FieldName("webFailException") var webFailException: String? = null,
    @field:FieldName("failMessage") var failMessage: String? = null,
    @field:FieldName("deleteSuccessful") var deleteSuccessful: Boolean? = null

)
