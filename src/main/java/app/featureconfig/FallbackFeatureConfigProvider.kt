/*
 * Layers a primary feature config provider over a local-defaults provider. Each read first asks
 * the local provider and passes its answer to the primary as the default, so the primary's value
 * wins whenever it has one. Lifecycle calls go only to the primary, while close shuts both.
 */
package app.featureconfig

import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider

internal class FallbackFeatureConfigProvider(
    private val primary: FeatureConfigProvider,
    private val localDefaults: FeatureConfigProvider
) : FeatureConfigProvider {

    override fun refresh(onComplete: (Result<Unit>) -> Unit) = primary.refresh(onComplete)

    override fun identify(contextKey: String) = primary.identify(contextKey)

    override fun resetContext() = primary.resetContext()

    /**
     * Example: if the local default for a key is true and the caller passed false, the primary
     * receives true as its fallback.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val local = localDefaults.getBoolean(key, defaultValue)
        return primary.getBoolean(key, local)
    }

    override fun getString(key: String, defaultValue: String): String {
        val local = localDefaults.getString(key, defaultValue)
        return primary.getString(key, local)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val local = localDefaults.getDouble(key, defaultValue)
        return primary.getDouble(key, local)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        val local = localDefaults.getLong(key, defaultValue)
        return primary.getLong(key, local)
    }

    /**
     * Both wrapped providers are closed here, so closing the wrapper also releases the local
     * defaults.
     */
    override fun close() {
        primary.close()
        localDefaults.close()
    }
}
