/*
 * Adapts the LaunchDarkly Android client to FeatureConfigProvider using a single anonymous
 * context. The client is created in the constructor, so constructing the provider starts the SDK.
 * Flag reads go straight to the client's variation calls, and refresh reports when the client
 * first becomes initialized.
 */
package app.featureconfig

import android.app.Application
import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.ConnectionInformation
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LDFailure
import com.launchdarkly.sdk.android.LDStatusListener

class LaunchDarklyProvider(
    application: Application,
    mobileKey: String
) : FeatureConfigProvider {

    /**
     * Built once and reused by resetContext, so resetting returns the client to this same
     * anonymous context.
     */
    private val context: LDContext = LDContext.builder("anonymous-placeholder")
        .anonymous(true)
        .build()

    /**
     * The last argument is the start wait in seconds; with 0, init returns without waiting, so
     * early reads may get the defaults until flags arrive.
     */
    private val client: LDClient = LDClient.init(
        application,
        LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .mobileKey(mobileKey)
            .generateAnonymousKeys(true)
            .build(),
        context,
        0
    )

    /**
     * Succeeds at once when the client is already initialized; otherwise it waits for a connection
     * mode change that finds the client initialized. Internal failures are ignored, so onComplete
     * is only called with success, once, after which the listener removes itself.
     */
    override fun refresh(onComplete: (Result<Unit>) -> Unit) {
        if (client.isInitialized()) {
            onComplete(Result.success(Unit))
            return
        }

        val listener = object : LDStatusListener {
            override fun onConnectionModeChanged(info: ConnectionInformation) {
                if (client.isInitialized()) {
                    client.unregisterStatusListener(this)
                    onComplete(Result.success(Unit))
                }
            }

            override fun onInternalFailure(failure: LDFailure?) {}
        }
        client.registerStatusListener(listener)
    }

    override fun resetContext() {
        client.identify(context)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        client.boolVariation(key, defaultValue)

    override fun getString(key: String, defaultValue: String): String =
        client.stringVariation(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double): Double =
        client.doubleVariation(key, defaultValue)

    /**
     * The value is read as a double and truncated toward zero, so 3.9 becomes 3.
     */
    override fun getLong(key: String, defaultValue: Long): Long =
        client.doubleVariation(key, defaultValue.toDouble()).toLong()

    override fun close() {
        client.close()
    }
}
