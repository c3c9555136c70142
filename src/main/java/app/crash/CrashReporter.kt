package app.crash

import android.content.Context
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.FeatureSdkCore

/**
 * Becomes the default uncaught-exception handler: logs the crash through the SDK's internal logger,
 * then hands it on to the handler that was the default before.
 */
internal class CrashReporter(
    private val sdkCore: FeatureSdkCore,
    private val appContext: Context
) : Thread.UncaughtExceptionHandler {
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun install() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        sdkCore.internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.USER,
            { "Application crash in thread ${thread.name} of ${appContext.packageName}" },
            throwable
        )
        previousHandler?.uncaughtException(thread, throwable)
    }
}
