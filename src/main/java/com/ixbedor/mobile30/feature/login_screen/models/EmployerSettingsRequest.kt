package com.ixbedor.mobile30.feature.login_screen.models

import C6.c_2

/**
 * Both fields default to null, so an instance can be built with no arguments.
 */
data class EmployerSettingsRequest(

    @c_2("jobId")
    var jobId: String? = null,

    @c_2("sessionId")
    var sessionId: String? = null)
