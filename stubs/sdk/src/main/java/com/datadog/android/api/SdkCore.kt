// Stand-in for the Datadog Android SDK's api package (SdkCore, InternalLogger; not served here):
// InternalLogger writes to android.util.Log unless an implementer overrides log.
package com.datadog.android.api

import android.util.Log

interface SdkCore

interface InternalLogger {
    enum class Level(internal val priority: Int) {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
    }

    enum class Target { USER, MAINTAINER, TELEMETRY }

    fun log(level: Level, target: Target, messageBuilder: () -> String, throwable: Throwable? = null) {
        Log.println(level.priority, "Datadog", "[$target] ${messageBuilder()}" + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
