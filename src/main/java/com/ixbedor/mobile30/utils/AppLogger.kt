/*
 * Formats tagged log messages and routes them by build type: debug builds write to Logcat with an
 * environment, tag and caller-location prefix, while other builds hand the bare message to the
 * application's remote logger, which also forwards errors to analytics. Each public level method
 * passes through dispatchLog, which picks the destination. logEvent and logExternalBrowserOpen
 * skip that path and send custom analytics events directly. No state is kept between calls apart
 * from the tag and the constant level keys.
 */
package com.ixbedor.mobile30.utils

import android.util.Log
import analytics.Analytics
import analytics.AnalyticsCompanion
import analytics.AnalyticsDestination
import analytics.AnalyticsEventType
import com.ixbedor.mobile30.base_classes.OFApplication
import network.ConnectivityChecker

class AppLogger constructor(private val tag:String) {

    /**
     * The level keys are matched by value in the when blocks of dispatchLog and logToRemote, so a
     * new key must be added to both.
     */
    private val infoLevel:String = "info"
    private val debugLevel:String = "debug"
    private val warnLevel:String = "warn"
    private val errorLevel:String = "error"
    private val networkLogLevel:String = "network_log"

    private fun buildLogPrefix(): String {

        var logPrefix = ""

        val environment = if (ConnectivityChecker.isDebugBuild()) "DEBUG" else "RELEASE"

        val ste: Array<StackTraceElement> = Thread.currentThread().stackTrace
        ste.forEach { stackTraceElement ->
            if (stackTraceElement.className.contains(this.tag)) {
                logPrefix += "[${stackTraceElement.methodName}()-${stackTraceElement.lineNumber}] : "
            }
        }

        return "[$environment][${this.tag}] $logPrefix "
    }

    private fun dispatchLog(level: String, message: String?) {
        val logPrefix = buildLogPrefix()
        // A null message appears as the text "null" through the string template.
        val newMessage = "$logPrefix$message "

        if(ConnectivityChecker.isDebugBuild()) {
            try {
                when (level) {
                    infoLevel -> Log.i(tag, newMessage)
                    debugLevel -> Log.d(tag, newMessage)
                    warnLevel -> Log.w(tag, newMessage)
                    errorLevel -> Log.e(tag, newMessage)
                    networkLogLevel -> Log.d(tag, newMessage)
                }
            } catch (exp: Exception) {
                exp.localizedMessage?.let { Log.e("[$tag][log][printLog]", it) }
                Log.e("[$tag][log][printLog]", exp.stackTrace.contentToString())
            }

        } else {
            // The remote path gets the original message without the prefix.
            logToRemote(level, message)
        }
    }

    private fun logToRemote(level: String, message: String?) {

        // Nothing is sent remotely while the application's logger is null.
        OFApplication.logger?.let { logger ->
            try {
                when(level) {
                    infoLevel ->
                        logger.i(message.toString())
                    // Debug messages are not sent to the remote logger
                    debugLevel -> {}
                    warnLevel ->
                        logger.w(message.toString())
                    errorLevel -> {
                        logger.e(message.toString())
                        // Errors also go to analytics. A null message makes the !! below throw
                        // after logger.e has already run, and the catch then writes that failure
                        // to Logcat.
                        val analytics = AnalyticsCompanion.getInstance()
                        analytics.logMessage(
                            payloadMessage = message!!,
                            destination = AnalyticsDestination.LOGGER,
                            data = null,
                            errorInfo = kotlin.collections.HashMap()
                        )
                    }
                    networkLogLevel -> logger.d(message.toString())
                    else -> {
                        logger.d(message.toString())
                    }

                }
            } catch (exp:Exception) {
                exp.localizedMessage?.let { Log.e("[$tag][log][printLog]", it) }
                Log.e("[$tag][log][printLog]", exp.stackTrace.contentToString())
            }
        }
    }

    fun debug(message: String?) {
        dispatchLog(debugLevel, message)
    }

    fun error(message: String?) {
        dispatchLog(errorLevel, message)
    }

    fun info(message: String?) {
        dispatchLog(infoLevel, message)
    }

    fun logEvent(eventName: String) {
        val data = HashMap<String, Any>()
        data["platform"] = "Android"
        val analytics : Analytics = AnalyticsCompanion.getInstance()
        analytics.trackEvent(
            eventType = AnalyticsEventType.CUSTOM,
            eventName = eventName,
            properties = data
        )
    }

    fun networkLog(message: String?) {
        dispatchLog(networkLogLevel, message)
    }

    fun logExternalBrowserOpen(url: String) {
        val data = HashMap<String, Any>()
        data["url"] = url
        data["platform"] = "Android"
        val analytics : Analytics = AnalyticsCompanion.getInstance()
        analytics.trackEvent(
            eventType = AnalyticsEventType.CUSTOM,
            eventName = "OpenInExternalBrowser",
            properties = data
        )
    }

    fun warn(message: String?) {
        dispatchLog(warnLevel, message)
    }
}
