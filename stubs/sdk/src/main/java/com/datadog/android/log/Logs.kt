// Stand-in for the Datadog Android SDK's Logs feature (not served here): writes to android.util.Log.
package com.datadog.android.log

import com.datadog.android.Datadog

object Logs {
    @JvmStatic
    fun enable(logsConfiguration: LogsConfiguration) {
        Datadog.log("Logs enabled")
    }
}

class LogsConfiguration internal constructor() {
    class Builder {
        fun build(): LogsConfiguration = LogsConfiguration()
    }
}

class Logger internal constructor(internal val name: String) {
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
