package com.ixbedor.mobile30.feature.login_screen.models

import C6.c_2

/**
 * Every field is nullable and defaults to null, so an empty request can be built.
 */
data class SaveLoginRequest(
    @c_2("deviceToken")
    var deviceToken: String? = null,

    @c_2("deviceType")
    var deviceType: String? = null,

    @c_2("jobId")
    var jobId: String? = null,

    @c_2("sessionId")
    var sessionId: String? = null,

    )
