package stubbackend

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.dialogs.ServerConfig
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.data.AppSharedPref
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The stub server started in-process, and the app's prefs, data store and APIs pointed at it. */
class StubBackend : Closeable {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server: StubServer = StubServer.start(0)
    private val initial = ServerConfig.environment
    val prefs: AppSharedPref
    val appData: AppDataStore

    init {
        ServerConfig.environment = ServerConfig.Environment("STUB", server.baseUrl())
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        prefs = AppModule.provideAppSharedPref(app.getSharedPreferences("stub-backend", Context.MODE_PRIVATE))
        appData = AppModule.provideAppRepository(app, prefs)
    }

    val restApi by lazy { AppModule.provideRestApi(app) }
    val soapApi by lazy { AppModule.provideSoapApi(app) }

    /** The login JSON the web sign-in page hands to the app; a refusal for a wrong password. */
    fun loginJson(user: String, password: String): String {
        val query = "user=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        val connection = URL(server.baseUrl() + "/stub/login-json?" + query).openConnection() as HttpURLConnection
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).reader().readText()
    }

    /** Signs in and picks the user's first employer, as the sign-in screens leave things. */
    fun signIn(user: String, password: String) {
        val login = prefs.getHsidUserList(loginJson(user, password))!![0]
        prefs.setHisdLoginResponse(login)
        prefs.setSelectedEmployer(login.employers[0])
    }

    override fun close() {
        server.stop()
        ServerConfig.environment = initial
    }
}
