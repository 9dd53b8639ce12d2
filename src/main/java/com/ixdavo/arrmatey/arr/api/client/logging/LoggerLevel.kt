package com.ixdavo.arrmatey.arr.api.client.logging

import io.ktor.client.plugins.logging.LogLevel

/** How much of each HTTP exchange the app logs, as chosen in the settings. */
enum class LoggerLevel(val ktorValue: LogLevel) {
    None(LogLevel.NONE),
    Info(LogLevel.INFO),
    Headers(LogLevel.HEADERS),
    Body(LogLevel.BODY),
    All(LogLevel.ALL),
}
