// Stand-in for the dev.shivathapaa logger library's sinks (see api/Logger.kt): where a record goes.
package dev.shivathapaa.logger.sink

import dev.shivathapaa.logger.api.LogLevel

interface LogSink {
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}

/** Writes each record to the platform log. */
class DefaultLogSink : LogSink {
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.VERBOSE -> android.util.Log.VERBOSE
            LogLevel.DEBUG -> android.util.Log.DEBUG
            LogLevel.INFO -> android.util.Log.INFO
            LogLevel.WARN -> android.util.Log.WARN
            else -> android.util.Log.ERROR
        }
        android.util.Log.println(priority, tag, if (throwable == null) message else "$message\n${android.util.Log.getStackTraceString(throwable)}")
    }
}
