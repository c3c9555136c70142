// Stand-in for the Datadog Android SDK (com.datadog.android:dd-sdk-android-*, not served here):
// accepts the calls and writes what it is told to android.util.Log; no network.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.core.DatadogCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    private var verbosity = Log.INFO

    @JvmStatic
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent) {
        log("initialize env=${configuration.env} site=${configuration.site} firstPartyHosts=${configuration.firstPartyHosts} consent=$trackingConsent")
    }

    private val core = DatadogCore()

    @JvmStatic
    fun getInstance(): DatadogCore = core

    @JvmStatic
    fun setVerbosity(level: Int) {
        verbosity = level
    }

    internal fun log(message: String, priority: Int = Log.INFO) {
        if (priority >= verbosity) Log.println(priority, "Datadog", message)
    }
}

enum class DatadogSite { US1 }
