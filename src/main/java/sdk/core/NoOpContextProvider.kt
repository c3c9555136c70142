/*
 * Implements ContextProvider without reading or keeping any state. setFeature discards its input,
 * getFeature returns an empty map, and getContext builds a new DatadogContext from fixed values on
 * each call.
 */
package sdk.core

import com.datadog.android.api.context.PermissionState
import com.datadog.android.DatadogSite
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.context.ExtraContext
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.SourceType
import com.datadog.android.api.context.TimeInfo
import com.datadog.android.api.context.TrackingInfo
import com.datadog.android.api.context.UserInfo

class NoOpContextProvider : ContextProvider {
    override fun getFeature(feature: String): Map<String, Any?> {
        return emptyMap()
    }

    override fun setFeature(feature: String, context: Map<String, Any?>) {
    }

    /**
     * Named arguments make the order free. The site is US1, all time values are zero and tracking
     * is enabled. Permission is NOT_GRANTED, and the session id, feature contexts and network
     * details beyond connectivity are null or empty.
     */
    override fun getContext(): DatadogContext {
        return DatadogContext(
            site = DatadogSite.US1,
            env = "",
            service = "",
            clientToken = "",
            version = "",
            variant = "",
            flavor = "",
            applicationId = "",
            timeInfo = TimeInfo(0L, 0L, 0L, 0L),
            trackingConsent = TrackingInfo(true),
            networkInfo = NetworkInfo(NetworkInfo.Connectivity.NETWORK_OTHER, null, null, null, null, null, null),
            userInfo = UserInfo(
                id = "",
                name = "",
                email = "",
                type = SourceType.OTHER,
                firstName = "",
                lastName = "",
                phone = "",
                street = "",
                zip = ""
            ),
            extraInfo = ExtraContext(null, null, null, emptyMap()),
            permissionState = PermissionState.NOT_GRANTED,
            sessionId = null,
            featuresContext = emptyMap()
        )
    }
}
