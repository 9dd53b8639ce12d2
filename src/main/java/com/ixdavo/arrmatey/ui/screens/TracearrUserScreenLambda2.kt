package com.ixdavo.arrmatey.ui.screens

import org.koin.core.parameter.parametersOf
import org.slf4j.LoggerFactory

/**
 * Lazily built value for [value]; [classId] selects what is built.
 */
class TracearrUserScreenLambda2(
    private val value: String,
    private val classId: Byte,
) : () -> Any {

    /**
     * Any classId above 5, or a negative one, returns a logger named by value. Classid 1 returns
     * value unchanged.
     */
    override fun invoke(): Any = when (classId.toInt()) {
        0 -> parametersOf(value)
        1 -> value
        // For example, value "timeout" gives "Download release error: timeout".
        2 -> "Download release error: $value"
        3 -> "Search error: $value"
        4 -> "Error getting releases: $value"
        5 -> "Error performing lookup: $value"
        else -> LoggerFactory.getLogger(value)
    }
}
