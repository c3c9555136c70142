/*
 * Builds the provider behind FeatureFlags at startup. XML resource defaults are always created,
 * plus a remote provider chosen by FeatureConfigSource's current mode. A remote provider is
 * wrapped so the local defaults fill its gaps; with no remote provider, the XML defaults are used
 * alone. Setting the provider closes whatever FeatureFlags held before.
 */
package app.featureconfig

import android.app.Application
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider
import com.ixbedor.mobile30.utils.AppLogger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object FeatureConfigInitializer {

    private val logger = AppLogger(FeatureConfigInitializer::class.java.simpleName)

    @JvmStatic
    fun initialize(application: Application, dataStore: AppDataStore) {
        val localDefaults = XmlFeatureConfig(application.resources)
        val mobileKey = ClientIds.clientIdForFlavor("prod")
        val mode = FeatureConfigSource.currentMode()

        // This when has no else branch, so each Mode value has its own arm; a null result means
        // there is no remote source.
        val remoteProvider: FeatureConfigProvider? = when (mode) {
            FeatureConfigSource.Mode.FIREBASE_ONLY -> RemoteConfigProvider(Firebase.remoteConfig)
            FeatureConfigSource.Mode.LAUNCH_DARKLY_ONLY -> {
                // A blank key skips creating the LaunchDarkly client entirely, leaving only the
                // local defaults.
                if (mobileKey.isBlank()) {
                    logger.warn(
                        "LaunchDarkly was requested but no mobile key is configured; using local defaults"
                    )
                    null
                } else {
                    LaunchDarklyProvider(application, mobileKey)
                }
            }
        }

        FeatureFlags.setProvider(
            remoteProvider?.let { FallbackFeatureConfigProvider(it, localDefaults) }
                ?: localDefaults
        )

        logger.info("Feature config initialized in mode: $mode")
    }
}
