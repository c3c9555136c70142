/*
 * Checks ConnectivityChecker against Robolectric's ConnectivityManager shadow. Being connected
 * should require the active network to report the INTERNET capability. The debug-environment flag
 * should follow ServerConfig.environment. ServerConfig is static, so each test restores the
 * environment it started with.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ServerConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectivityCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Read when the test instance is created, before any test changes it.
     */
    private val initial = ServerConfig.environment

    @After
    fun restore() {
        // Keeps a picked environment from leaking into later tests.
        ServerConfig.environment = initial
    }

    /**
     * Replaces the active network's capabilities with exactly those given; none means a network
     * without internet.
     */
    private fun giveActiveNetwork(vararg capabilities: Int) {
        val nc = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(nc).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, nc)
    }

    @Test
    fun connectedOnlyWhenTheActiveNetworkReachesTheInternet() {
        giveActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        assertTrue(ConnectivityChecker.isConnected(context))
        // The instance form must agree with the static call.
        assertTrue(ConnectivityChecker.instance.isNetworkAvailable(context))
        giveActiveNetwork()
        assertFalse(ConnectivityChecker.isConnected(context))
        shadowOf(manager).setDefaultNetworkActive(false)
        // With no active network info at all, isNetworkAvailable reports false.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(ConnectivityChecker.isNetworkAvailable(context))
    }

    @Test
    fun debugEnvironmentFollowsThePickedEnvironment() {
        // Under the test defaults, every one of these checks is false.
        assertFalse(ConnectivityChecker.isDebugBuild() || ConnectivityChecker.isEnabled() || ConnectivityChecker.isOnline())
        assertFalse(ConnectivityChecker.checkFeatureFlagUseDebugEnvironment())
        // Picking the list's first environment turns on the debug flag. The no-argument
        // isConnected then also reports true.
        ServerConfig.environment = ServerConfig.environments.first()
        assertTrue(ConnectivityChecker.checkFeatureFlagUseDebugEnvironment() && ConnectivityChecker.isConnected())
        assertTrue(ServerConfig.isM0Environment())
    }
}
