package app.featureconfig

/**
 * Which remote source feeds the feature flags. LaunchDarkly is used: its reads honour the local
 * defaults, while Remote Config's ignore them.
 */
object FeatureConfigSource {
    enum class Mode { FIREBASE_ONLY, LAUNCH_DARKLY_ONLY }

    fun currentMode(): Mode = Mode.LAUNCH_DARKLY_ONLY
}
