package com.ixbedor.mobile30.feature.login_screen.models

import C6.c_2

/**
 * Every field is nullable and defaults to null, so an empty instance can be built.
 */
data class SaveLoginResponse(
    @c_2("webSuccessFail")
    var webSuccessFail: String? = null,

    @c_2("webFailException")
    var webFailException: String? = null,

    @c_2("failMessage")
    var failMessage: String? = null,

    )
