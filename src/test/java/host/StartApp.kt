package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program (README: "Start the program"): the stub server, then the app from its
 * launcher under Robolectric; prints the first interactive screen's texts and buttons and writes
 * its picture to app/target/start-screen.png. Not a test of a job: surefire leaves it out unless
 * asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    companion object {
        // Before the application is created, so that the app's first use of ServerConfig sees it.
        @JvmStatic @BeforeClass
        fun startServer() {
            println("Stub server: ${Launcher.startServer(Integer.getInteger("stub.port", 0)).baseUrl()}")
        }
    }

    @Test
    fun start() {
        val activity = Launcher.launch()
        println("Screen: ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        print(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }

    private fun print(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            println(if (view is Button) "  [button] ${view.text}" else "  ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
