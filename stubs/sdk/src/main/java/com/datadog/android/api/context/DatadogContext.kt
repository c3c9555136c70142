// Stand-in for the Datadog Android SDK's context api (DatadogContext and the values it holds; not
// served here), in the shape the project's sdk.core builds it.
package com.datadog.android.api.context

import com.datadog.android.DatadogSite

data class DatadogContext(
    val site: DatadogSite,
    val service: String,
    val env: String,
    val clientToken: String,
    val version: String,
    val variant: String,
    val flavor: String,
    val applicationId: String,
    val timeInfo: TimeInfo,
    val trackingConsent: TrackingInfo,
    val networkInfo: NetworkInfo,
    val userInfo: UserInfo,
    val extraInfo: ExtraContext,
    val permissionState: PermissionState,
    val sessionId: String?,
    val featuresContext: Map<String, Map<String, Any?>>
)

data class TimeInfo(
    val deviceTimeNs: Long,
    val serverTimeNs: Long,
    val serverTimeOffsetNs: Long,
    val serverTimeOffsetMs: Long
)

data class TrackingInfo(val trackingEnabled: Boolean)

data class NetworkInfo(
    val connectivity: Connectivity,
    val carrierName: String?,
    val carrierId: Long?,
    val upKbps: Long?,
    val downKbps: Long?,
    val strength: Long?,
    val cellularTechnology: String?
) {
    /**
     * Has only NETWORK_OTHER, while the SDK's Connectivity also names not-connected, Wi-Fi,
     * ethernet, Bluetooth and cellular kinds.
     */
    enum class Connectivity { NETWORK_OTHER }
}

data class UserInfo(
    val id: String?,
    val name: String?,
    val email: String?,
    val type: SourceType,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val street: String?,
    val zip: String?
)

enum class SourceType { OTHER }

data class ExtraContext(
    val source: String?,
    val sdkVersion: String?,
    val appBuildId: String?,
    val additionalProperties: Map<String, Any?>
)

enum class PermissionState { NOT_GRANTED }
