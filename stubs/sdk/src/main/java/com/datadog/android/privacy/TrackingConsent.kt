// Stand-in for the Datadog Android SDK's TrackingConsent (not served here).
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
