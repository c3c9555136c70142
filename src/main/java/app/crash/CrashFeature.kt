package app.crash

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import r0.a_2
import r0.f_2

class CrashFeature internal constructor(
    private val sdkCore: f_2
) : a_2 {
    private val started = AtomicBoolean(false)
    private var defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override val name: String = "crash"
    companion object

    private fun restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(
            defaultHandler
        )
    }

    private fun installHandler(appContext: Context) {
        // Captured before CrashReporter installs, so d() restores whichever handler was the
        // default at that moment.
        defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler()
        CrashReporter(sdkCore, appContext).install()
    }

    override fun e(appContext: Context) {
        installHandler(appContext)
        started.set(true)
    }

    override fun d() {
        restoreDefaultHandler()
        started.set(false)
    }
}
