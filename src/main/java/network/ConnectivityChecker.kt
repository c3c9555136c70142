package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dialogs.ServerConfig

/** Network state through ConnectivityManager, and the build and environment flags. */
object ConnectivityChecker {

    /** The build's flavor and type, inlined as the code does elsewhere ("prod", release). */
    private const val DEBUG_BUILD = false

    val instance get() = this

    /** True when the active network can reach the internet. */
    fun isConnected(context: Context): Boolean {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    fun isDebugBuild(): Boolean = DEBUG_BUILD

    /** Web contents debugging: debug builds only. */
    fun isEnabled(): Boolean = isDebugBuild()

    /** Debug builds count as online-only test builds: no biometric sign-in there. */
    fun isOnline(): Boolean = isDebugBuild()

    /** True when an environment other than production was picked (or a stand-in server is set). */
    fun checkFeatureFlagUseDebugEnvironment(): Boolean =
        !ServerConfig.environment.name.equals("PROD", ignoreCase = true) || System.getProperty("stub.server.url") != null

    /** The staging flags apply only while a debug environment is in use. */
    fun isConnected(): Boolean = checkFeatureFlagUseDebugEnvironment()
}
