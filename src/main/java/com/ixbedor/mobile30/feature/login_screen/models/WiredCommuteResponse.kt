package com.ixbedor.mobile30.feature.login_screen.models

import serialization.FieldName

/**
 * Every field, ssoLink included, is null unless set, so check before use.
 */
data class WiredCommuteResponse(
    @field:FieldName("webSuccessFail") var webSuccessFail: String? = null,
    @field:FieldName("webFailException") var webFailException: String? = null,
    @field:FieldName("failMessage") var failMessage: String? = null,
    @field:FieldName("ssoLink") var ssoLink: String? = null

)
