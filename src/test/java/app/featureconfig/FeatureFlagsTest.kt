/*
 * Checks how FeatureFlags resolves maintenance and version values from whichever
 * FeatureConfigProvider is installed. The tests cover three cases: the XML-backed local config
 * alone, a remote map layered over it through FallbackFeatureConfigProvider, and no provider set.
 * FeatureFlags keeps its provider across tests, so each test installs one, and reset puts back a
 * provider with no overrides after every test.
 */
package app.featureconfig

import androidx.test.core.app.ApplicationProvider
import com.ixbedor.mobile30.featureconfig.FeatureConfigProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The maintenance and version values the splash decisions read: remote first, then the XML defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagsTest {
    private val local = XmlFeatureConfig(ApplicationProvider.getApplicationContext<android.app.Application>().resources)

    /**
     * Answers from the map and returns the caller's default for any absent key. A present value
     * other than "true" (case ignored) reads as false.
     */
    private class Remote(val values: Map<String, String>) : FeatureConfigProvider {
        override fun getBoolean(key: String, defaultValue: Boolean) = values[key]?.toBoolean() ?: defaultValue
        override fun getString(key: String, defaultValue: String) = values[key] ?: defaultValue
    }

    /**
     * Restores a provider that overrides nothing, the same state the last test reads, so one
     * test's provider never leaks into the next.
     */
    @After
    fun reset() = FeatureFlags.setProvider(object : FeatureConfigProvider {})

    @Test
    fun localDefaultsAloneKeepTheAppOutOfMaintenance() {
        FeatureFlags.setProvider(local)
        assertFalse(FeatureFlags.isUnderMaintenance)
        assertEquals("6.0.0", FeatureFlags.minAndroidAppVersion)
        assertEquals("6.10.0", FeatureFlags.latestAndroidAppVersion)
        assertFalse(FeatureFlags.isDatadogEnabled)
    }

    @Test
    fun remoteValuesWinAndMissingKeysFallBackToTheXml() {
        // Only two keys are remote, so the maintenance title and the latest version below must
        // come from the local XML through the fallback.
        FeatureFlags.setProvider(
            FallbackFeatureConfigProvider(Remote(mapOf("is_under_maintenance" to "true", "min_android_app_version" to "7.0.0")), local)
        )
        assertTrue(FeatureFlags.isUnderMaintenance)
        assertEquals("7.0.0", FeatureFlags.minAndroidAppVersion)
        assertEquals("Scheduled Maintenance", FeatureFlags.maintenanceModeTitle)
        assertEquals("6.10.0", FeatureFlags.latestAndroidAppVersion)
    }

    @Test
    fun withoutAProviderTheCallersDefaultsApply() {
        // With nothing installed, the defaults FeatureFlags itself passes apply, and these can
        // differ from the XML: the tracking flag is on here but off in the first test.
        assertFalse(FeatureFlags.isUnderMaintenance)
        assertTrue(FeatureFlags.isDatadogEnabled)
        assertEquals("", FeatureFlags.minAndroidAppVersion)
    }
}
