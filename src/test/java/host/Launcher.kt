package host

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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

    /** Taps the view and follows where it leads. */
    fun click(activity: Activity, id: Int): Activity {
        tap(activity.findViewById(id))
        return follow(activity)
    }

    /**
     * Taps [view] as a finger does: scrolls it into sight, then a touch down and up at its centre,
     * handed to its window. A view that isn't shown, has no width or height, whose centre can't be
     * brought into sight or lies under another control can't be tapped.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // what was just shown is laid out and drawn
        fun nameOf(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        val name = nameOf(view)
        check(view.isShown) { "can't tap $name: not shown" }
        check(view.width > 0 && view.height > 0) { "can't tap $name: it is ${view.width}x${view.height} px" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        val seen = Rect()
        check(view.getGlobalVisibleRect(seen) && seen.contains(x, y)) { "can't tap $name: its centre is out of sight" }
        val hit = topAt(view.rootView, x, y)
        fun View.line() = generateSequence(this) { it.parent as? View }
        check(hit == null || view in hit.line() || hit in view.line()) { "can't tap $name: ${nameOf(hit!!)} lies over it" }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x.toFloat(), y.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The topmost clickable view shown at window point ([x], [y]), as a touch there would find it. */
    private fun topAt(v: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (!v.isShown || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) for (c in (v.childCount - 1 downTo 0).map(v::getChildAt).sortedByDescending { it.z }) topAt(c, x, y)?.let { return it }
        return v.takeIf { it.isClickable }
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
        tap(row)
        var next = follow(employers, 20_000) { it.javaClass.simpleName != "EmployersListActivity" }
        if (next.javaClass.simpleName == "AppTourActivity") {
            val content = next.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            tap(TabPagerBinding.bind(content).rightButton)
            next = follow(next, 20_000) { it.javaClass.simpleName != "AppTourActivity" }
        }
        return next
    }

    /** The dialog shown last, if it is showing and holds [text]. */
    fun shownDialog(text: String): android.app.Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && findText(it.window!!.decorView, text) != null }

    /** Taps the button labelled [label] on the dialog shown last. */
    fun tapInDialog(label: String) = tap(findText(ShadowDialog.getLatestDialog().window!!.decorView, label) ?: error("no $label on the dialog"))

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
