/*
 * Registers crash reporting as an SDK feature: onInitialize records the current default
 * uncaught-exception handler and then installs a CrashReporter built from the core and app
 * context, and onStop puts the recorded handler back as the default. The started flag is true only
 * between those two calls.
 */
package app.crash

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureSdkCore

class CrashFeature internal constructor(
    private val sdkCore: FeatureSdkCore
) : Feature {
    private val started = AtomicBoolean(false)
    /**
     * Holds the default handler seen at construction until installHandler overwrites it, so
     * calling onStop before onInitialize restores that construction-time value.
     */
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
        // Captured before CrashReporter installs, so restoreDefaultHandler() restores whichever
        // handler was the default at that moment.
        defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler()
        CrashReporter(sdkCore, appContext).install()
    }

    override fun onInitialize(appContext: Context) {
        installHandler(appContext)
        started.set(true)
    }

    override fun onStop() {
        restoreDefaultHandler()
        started.set(false)
    }
}
