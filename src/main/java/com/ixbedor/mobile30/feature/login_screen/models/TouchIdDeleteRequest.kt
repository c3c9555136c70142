package com.ixbedor.mobile30.feature.login_screen.models

import serialization.FieldName

/**
 * Null defaults allow a no-argument instance; unset fields stay null.
 */
data class TouchIdDeleteRequest(
    @field:FieldName("touchIdToken")
    var touchIdToken: String? = null,
    @field:FieldName("jobId") var jobId: String? = null,
    @field:FieldName("sessionId") var sessionId: String? = null
)
