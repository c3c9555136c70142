// Stand-in for the Datadog Android SDK's Logs feature (not served here): writes to android.util.Log.
// Its LogsConfiguration is the project's own copy, logging.LogsConfiguration.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog

object Logs {
    @JvmStatic
    fun enable(logsConfiguration: Any) {
        Datadog.log("Logs enabled")
    }
}

class Logger internal constructor(internal val name: String) {
    fun d(message: String) = Datadog.log("[$name] $message", Log.DEBUG)

    fun i(message: String) = Datadog.log("[$name] $message", Log.INFO)

    fun w(message: String) = Datadog.log("[$name] $message", Log.WARN)

    fun e(message: String) = Datadog.log("[$name] $message", Log.ERROR)

    class Builder {
        private var name = ""

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = this

        fun setRemoteSampleRate(sampleRate: Float): Builder = this

        fun setBundleWithTraceEnabled(enabled: Boolean): Builder = this

        fun setName(name: String): Builder = apply { this.name = name }

        fun build(): Logger = Logger(name)
    }
}
