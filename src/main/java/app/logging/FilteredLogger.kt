/*
 * Writes to Android's Log under one fixed tag, only for levels the predicate accepts, which by
 * default is every level. A throwable's stack trace follows as a second entry.
 */
package app.logging

import android.util.Log

class FilteredLogger(
    private val tag: String,
    private val predicate: (Int) -> Boolean = { true }
) {

    fun isLoggable(level: Int): Boolean {
        return predicate(level)
    }

    fun log(level: Int, message: String, throwable: Throwable?) {
        if (predicate(level)) {
            val tag = tag
            Log.println(level, tag, message)
            if (throwable != null) {
                Log.println(level, tag, Log.getStackTraceString(throwable))
            }
        }
    }

    companion object
}
