/*
 * Holds the process-wide feature config provider and exposes each flag as a computed property
 * keyed by a string. Every getter reads the provider when it is called, so values change after
 * setProvider or a completed refresh, with no caching here. Missing values fall back to an empty
 * string, false or 0.0, except datadog_enabled, which defaults to true.
 */
package app.featureconfig

import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider

object FeatureFlags {

    /**
     * Volatile, so a provider swapped on one thread is seen by getters on other threads. The
     * initial object relies only on the interface's default members, so reads made before
     * setProvider still work.
     */
    @Volatile
    private var provider: FeatureConfigProvider = object : FeatureConfigProvider {}

    /**
     * The replacement is published before the old provider is closed, so reads that start after
     * the swap go to the new provider.
     */
    fun setProvider(newProvider: FeatureConfigProvider) {
        val old = provider
        provider = newProvider
        old.close()
    }

    val datadogToken: String
        get() = stringOr("datadog_token")

    /**
     * This is the one flag that defaults to on: with no value anywhere, isDatadogEnabled is true.
     */
    val isDatadogEnabled: Boolean
        get() = booleanOr("datadog_enabled", true)

    val datadogRumSampling: Double
        get() = doubleOr("datadog_rum_sampling")

    val datadogSessionReplaySampling: Double
        get() = doubleOr("datadog_session_replay_sampling")

    val datadogMaskingType: String
        get() = stringOr("datadog_masking_type")

    // region Network log
    val isNetworkLogEnabled: Boolean
        get() = booleanOr("network_log_enabled")

    // region Age assurance
    val isAgeAssuranceEnabled: Boolean
        get() = booleanOr("age_assurance_enabled")

    // region App update / blocked dialogs
    val appUpdateMessage: String get() = stringOr("app_update_message")
    val appUpdateTitle: String get() = stringOr("app_update_title")
    val appUpdateButtonText: String get() = stringOr("app_update_button_text")
    val appBlockedTitle: String get() = stringOr("app_blocked_title")
    val appBlockedMsg: String get() = stringOr("app_blocked_msg")
    val appBlockedPrimaryBtn: String get() = stringOr("app_blocked_primary_btn")

    // region Maintenance mode
    val isUnderMaintenance: Boolean get() = booleanOr("is_under_maintenance")
    val isUnderMaintenanceStage: Boolean get() = booleanOr("is_under_maintenance_stage")
    val maintenanceModeTitle: String get() = stringOr("maintenance_mode_title")
    val maintenanceModeLine1: String get() = stringOr("maintenance_mode_line1")
    val maintenanceModeLine2: String get() = stringOr("maintenance_mode_line2")

    // region Version check
    val minAndroidAppVersion: String get() = stringOr("min_android_app_version")
    val latestAndroidAppVersion: String get() = stringOr("latest_android_app_version")

    // region Feature flags
    val isShowOnboarding: Boolean get() = booleanOr("show_onboarding")
    val isShowUnavailablePlanAccountMessage: Boolean get() = booleanOr("show_unavailable_plan_account_message")

    /**
     * Only the current provider is refreshed; the getters see the new values once that provider
     * has applied them.
     */
    fun refresh(onComplete: (Result<Unit>) -> Unit) = provider.refresh(onComplete)

    private fun stringOr(key: String, defaultValue: String = ""): String =
        provider.getString(key, defaultValue)

    private fun booleanOr(key: String, defaultValue: Boolean = false): Boolean =
        provider.getBoolean(key, defaultValue)

    private fun doubleOr(key: String, defaultValue: Double = 0.0): Double =
        provider.getDouble(key, defaultValue)
}
