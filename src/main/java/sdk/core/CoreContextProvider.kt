/*
 * Builds DatadogContext snapshots from the mutable state of a CoreFeature and reads and writes its
 * per-feature context maps. getFeature and getContext hand out copies made with toMap. setFeature
 * stores the given map as is, so a caller that keeps mutating that map changes what later reads
 * return.
 */
package sdk.core

import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.context.TimeInfo
import com.datadog.android.api.context.TrackingInfo
import com.datadog.android.api.context.UserInfo
import java.util.concurrent.TimeUnit

internal class CoreContextProvider(private val coreFeature: CoreFeature) : ContextProvider {
    override fun getFeature(feature: String): Map<String, Any?> {
        // An unknown feature yields an empty map rather than null.
        return coreFeature.featureContexts[feature]?.toMap() ?: emptyMap()
    }

    override fun setFeature(feature: String, context: Map<String, Any?>) {
        coreFeature.featureContexts[feature] = context
    }

    /**
     * The arguments are positional, so their order must match the DatadogContext constructor.
     */
    override fun getContext(): DatadogContext {
        return DatadogContext(
            coreFeature.site,
            coreFeature.service,
            coreFeature.env,
            coreFeature.clientToken,
            coreFeature.appInfo.version,
            coreFeature.variant,
            coreFeature.flavor,
            coreFeature.applicationId,
            coreFeature.clock.run {
                // Start and end come from the clock in milliseconds, and drift is their
                // difference. For example, start 1000 and end 1250 give 250 ms, which is passed as
                // 250000000 ns and again as the raw 250.
                val startMillis = start()
                val endMillis = end()
                val driftMillis = endMillis - startMillis
                TimeInfo(
                    TimeUnit.MILLISECONDS.toNanos(startMillis),
                    TimeUnit.MILLISECONDS.toNanos(endMillis),
                    TimeUnit.MILLISECONDS.toNanos(driftMillis),
                    driftMillis
                )
            },
            TrackingInfo(coreFeature.trackingEnabled),
            coreFeature.networkState.current(),
            coreFeature.userInfo.run {
                UserInfo(
                    id = id,
                    name = name,
                    email = email,
                    type = type,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    street = street,
                    zip = zip
                )
            },
            coreFeature.extraContext.snapshot(),
            coreFeature.permissions.state(),
            coreFeature.sessionId,
            coreFeature.featureContexts.entries.associate { it.key to it.value.toMap() }
        )
    }

}
