package com.ixdavo.arrmatey.logging

import com.ixdavo.arrmatey.utils.getLogFilePath
import dev.shivathapaa.logger.api.LogLevel
import dev.shivathapaa.logger.sink.LogSink
import java.io.File
import java.time.Instant

/** Appends each record to the app's log file, the one the log viewer and crash handler use. */
class FileSink : LogSink {
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val line = buildString {
            append(Instant.now()).append(' ').append(level.name).append('/').append(tag).append(": ").append(message).append('\n')
            if (throwable != null) append(throwable.stackTraceToString()).append('\n')
        }
        File(getLogFilePath("arrmatey.log")).appendText(line)
    }
}
