/*
 * Copies the current feature flag values into AppDataStore and then sets the blocked and
 * update-prompt state. That state comes from comparing this build's version with the remote
 * minimum and latest versions. It then applies the network log switch and starts third-party SDK
 * setup. apply is the single entry point, and it reads every value through FeatureFlags, so it
 * should run after a provider is set and, for fresh values, after a refresh. applyVersionChecks
 * relies on compareVersions returning a negative number when the running version is older.
 */
package app.featureconfig

import android.content.Context
import network.ConnectivityChecker
import com.ixbedor.mobile30.base_classes.OFApplication
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.utils.AppLogger

object AppConfigApplier {

    private val logger = AppLogger(AppConfigApplier::class.java.simpleName)

    @JvmStatic
    fun apply(context: Context, dataStore: AppDataStore) {
        logger.debug("Applying feature configuration")

        // The staging maintenance flag is only consulted for the dev flavor
        dataStore.setPayeesLoaded(if (ConnectivityChecker.isConnected() &&
            "prod".equals("dev", ignoreCase = true)
        ) {
            FeatureFlags.isUnderMaintenanceStage
        } else {
            FeatureFlags.isUnderMaintenance
        })
        // The maintenance title and two text lines are stored even when maintenance is off, so
        // readers of these fields see whatever text the provider returns, empty by default.
        dataStore.setFilterText(FeatureFlags.maintenanceModeTitle)
        dataStore.setAccountNumber(FeatureFlags.maintenanceModeLine1)
        dataStore.setRoutingNumber(FeatureFlags.maintenanceModeLine2)
        dataStore.setCommuteLoaded(FeatureFlags.isShowOnboarding)
        dataStore.setDepositLoaded(FeatureFlags.isShowUnavailablePlanAccountMessage)
        dataStore.setAccountsLoaded(FeatureFlags.isAgeAssuranceEnabled)

        applyVersionChecks(dataStore)

        OFApplication.setNetworkLogEnabled(FeatureFlags.isNetworkLogEnabled)

        (context.applicationContext as? OFApplication)?.initThirdPartySdks()
    }

    private fun applyVersionChecks(dataStore: AppDataStore) {
        // Everything from the first '-' on is dropped before comparing, so "6.11.0-beta" becomes
        // "6.11.0"; a value with no '-' stays whole.
        val firebaseMinAppVersion =
            FeatureFlags.minAndroidAppVersion.substringBefore('-').trim()
        val firebaseLatestAppVersion =
            FeatureFlags.latestAndroidAppVersion.substringBefore('-').trim()
        val appVersion = "6.10.0".substringBefore('-').trim()

        logger.debug(
            "Min_App_Version: $firebaseMinAppVersion, Latest_App_Version: $firebaseLatestAppVersion, Current: $appVersion"
        )

        // A blank minimum or latest version clears both dialogs instead of comparing against
        // nothing; an empty value is what FeatureFlags returns when the key is missing.
        if (firebaseMinAppVersion.isBlank() || firebaseLatestAppVersion.isBlank()) {
            dataStore.setSettingsLoaded(false)
            dataStore.setDependentsLoaded(false)
            return
        }

        val isAboveMinAppVersion = compareVersions(appVersion, firebaseMinAppVersion)
        val isAboveLatestAppVersion = compareVersions(appVersion, firebaseLatestAppVersion)

        // Branch order matters: a build below the minimum is normally below the latest too, so the
        // blocked case is tested first and wins. With current 6.10.0, a minimum of 6.11 gives
        // blocked; a minimum of 6.9 with a latest of 6.12 gives the update prompt; a latest of
        // 6.10 gives neither.
        when {
            isAboveMinAppVersion < 0 -> {
                dataStore.setSettingsLoaded(true)
                dataStore.setDependentsLoaded(false)
                dataStore.setPrimaryId(FeatureFlags.appBlockedTitle)
                dataStore.setSecondaryId(FeatureFlags.appBlockedMsg)
                dataStore.setTertiaryId(FeatureFlags.appBlockedPrimaryBtn)
            }
            isAboveLatestAppVersion < 0 -> {
                dataStore.setSettingsLoaded(false)
                dataStore.setDependentsLoaded(true)
                dataStore.setSelectedId(FeatureFlags.appUpdateTitle)
                dataStore.setMemberId(FeatureFlags.appUpdateMessage)
                dataStore.setEmployerCode(FeatureFlags.appUpdateButtonText)
            }
            else -> {
                dataStore.setSettingsLoaded(false)
                dataStore.setDependentsLoaded(false)
            }
        }
    }

    /**
     * Compares dotted versions part by part as integers and returns -1, 0 or 1. Non-numeric parts
     * count as 0 and the shorter list is padded with zeros, so "6.10" equals "6.10.0", and "6.10"
     * is newer than "6.9.1" because 10 > 9 in the second part.
     */
    private fun compareVersions(current: String, target: String): Int {
        val currentParts = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val targetParts = target.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val maxLength = maxOf(currentParts.size, targetParts.size)
        for (i in 0 until maxLength) {
            val currentVal = currentParts.getOrElse(i) { 0 }
            val targetVal = targetParts.getOrElse(i) { 0 }
            if (currentVal < targetVal) return -1
            if (currentVal > targetVal) return 1
        }
        return 0
    }
}
