package host

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The host's part: starts the stub server and points the app at it, then launches the app from
 * its manifest's launcher as Android would and follows each activity it starts until one stays.
 */
object Launcher {
    private var server: StubServer? = null

    /** Starts the stub server once per JVM; the app reads its URL from `stub.server.url`. */
    fun startServer(port: Int = 0): StubServer = server ?: StubServer.start(port).also {
        server = it
        System.setProperty("stub.server.url", it.baseUrl())
    }

    fun launch(settleMillis: Long = 12_000): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val end = System.currentTimeMillis() + settleMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            } else {
                Thread.sleep(50)
            }
        }
        return activity
    }
}
