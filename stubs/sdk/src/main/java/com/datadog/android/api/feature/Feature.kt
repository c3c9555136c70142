// Stand-in for the Datadog Android SDK's feature api (Feature, FeatureSdkCore; not served here).
package com.datadog.android.api.feature

import android.content.Context
import com.datadog.android.api.SdkCore

interface Feature {
    val name: String

    fun onInitialize(appContext: Context)

    fun onStop()
}

interface FeatureSdkCore : SdkCore
