// Stand-in for the dev.shivathapaa logger library: the one version that Maven Central serves is
// built for Java 21 (this build and Robolectric run on Java 17) and names its classes otherwise
// than the app's imports do. Only what the app calls: a tagged logger that hands each record at or
// above the configured level to the configured sinks.
package dev.shivathapaa.logger.api

import dev.shivathapaa.logger.sink.LogSink

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL, OFF }

class LoggerConfig(val minLevel: LogLevel, val sinks: List<LogSink>) {
    class Builder {
        var minLevel: LogLevel = LogLevel.INFO
        private val sinks = mutableListOf<LogSink>()

        fun addSink(sink: LogSink): Builder = apply { sinks += sink }

        fun build(): LoggerConfig = LoggerConfig(minLevel, sinks.toList())
    }
}

class Logger(val tag: String, private val config: LoggerConfig) {
    fun log(level: LogLevel, throwable: Throwable? = null, message: () -> String) {
        if (level < config.minLevel || level == LogLevel.OFF) return
        val text = message()
        config.sinks.forEach { it.log(level, tag, text, throwable) }
    }

    fun verbose(throwable: Throwable? = null, message: () -> String) = log(LogLevel.VERBOSE, throwable, message)
    fun info(throwable: Throwable? = null, message: () -> String) = log(LogLevel.INFO, throwable, message)
    fun error(throwable: Throwable? = null, message: () -> String) = log(LogLevel.ERROR, throwable, message)
}

object LoggerFactory {
    fun create(tag: String, config: LoggerConfig): Logger = Logger(tag, config)
}
