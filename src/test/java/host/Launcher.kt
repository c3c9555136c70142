package host

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.dialogs.ServerConfig
import app.ui.binding.R as BindingR
import app.ui.binding.TabPagerBinding
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The host's part: starts the stub server and points the app at it, launches the app from its
 * manifest's launcher as Android would, and follows each activity it starts until one stays. It
 * also plays the sign-in page's part, which Robolectric's WebView doesn't run.
 */
object Launcher {
    private var server: StubServer? = null
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Starts the stub server once per JVM; the app reads its URL from `stub.server.url`. */
    fun startServer(port: Int = 0): StubServer = (server ?: StubServer.start(port).also {
        server = it
        System.setProperty("stub.server.url", it.baseUrl())
    }).also {
        // The app may have read ServerConfig before this server started (another test's server):
        // point it at this one, as the system property does at first use.
        ServerConfig.environment = ServerConfig.Environment(ServerConfig.environment.name, it.baseUrl())
    }

    fun launch(): Activity {
        startServer()
        // The device is online: Robolectric's default network has no capabilities.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val first = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The splash waits for the feature-config refresh (5 s at most) before it moves on.
        return follow(first, 20_000) { it.javaClass.simpleName != "SplashScreenActivity" }
    }

    /**
     * Runs the app's main thread and the network, starting each activity asked for, until no new
     * one has come for [quietMillis] (or [settleMillis] in all), and returns the last one.
     */
    fun follow(from: Activity, settleMillis: Long = 10_000, quietMillis: Long = 1_500, until: ((Activity) -> Boolean)? = null): Activity {
        var activity = from
        val start = System.currentTimeMillis()
        var lastChange = start
        while (System.currentTimeMillis() - start < settleMillis &&
            (if (until != null) !until(activity) || System.currentTimeMillis() - lastChange < 500
             else System.currentTimeMillis() - lastChange < quietMillis)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                lastChange = System.currentTimeMillis()
            } else {
                Thread.sleep(50)
            }
        }
        return activity
    }

    /** Runs the main thread and the network until [done] holds, or fails after [timeoutMillis]. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Clicks the view and follows where it leads. */
    fun click(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id).performClick()
        return follow(activity)
    }

    /**
     * From sign-in options: opens web sign-in, then does what the stub server's sign-in page does
     * on good credentials: hands the login JSON to the page's `loginObject.processJSON`.
     */
    fun signIn(options: Activity, user: String, password: String): Activity {
        val web = click(options, BindingR.id.panel_close_button)
        val webView = find(web.window.decorView, WebView::class.java) ?: error("no WebView on ${web.javaClass.name}")
        val loginObject = shadowOf(webView).getJavascriptInterface("loginObject")
        val json = URL(server!!.baseUrl() + "/stub/login-json?user=" + URLEncoder.encode(user, "UTF-8") +
            "&password=" + URLEncoder.encode(password, "UTF-8")).readText()
        loginObject.javaClass.getMethod("processJSON", String::class.java).apply { isAccessible = true }.invoke(loginObject, json)
        return follow(web, 20_000) { it.javaClass.simpleName != "HSIDSignInActivity" }
    }

    /** Signs in from the start and picks the employer by name; skips the app tour if it shows. */
    fun toDashboard(user: String = "alice", password: String = "Passw0rd!", employer: String = "Acme Corp"): Activity {
        val employers = signIn(launch(), user, password)
        val row = findText(employers.window.decorView, employer) ?: error("no $employer on ${employers.javaClass.name}")
        row.performClick()
        var next = follow(employers, 20_000) { it.javaClass.simpleName != "EmployersListActivity" }
        if (next.javaClass.simpleName == "AppTourActivity") {
            val content = next.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            TabPagerBinding.bind(content).rightButton.performClick()
            next = follow(next, 20_000) { it.javaClass.simpleName != "AppTourActivity" }
        }
        return next
    }

    /** The dialog shown last, if it is showing and holds [text]. */
    fun shownDialog(text: String): android.app.Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && findText(it.window!!.decorView, text) != null }

    /** Taps the button labelled [label] on the dialog shown last. */
    fun tapInDialog(label: String) = findText(ShadowDialog.getLatestDialog().window!!.decorView, label)!!.performClick()

    fun findText(view: View, text: String): View? {
        if (view is android.widget.TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
