package com.ixdavo.arrmatey.ui.screens

import com.mikepenz.aboutlibraries.ui.compose.variant.SearchFieldKt

import okhttp3.Handshake

import org.slf4j.LoggerFactory

/**
 * Lazily built value for [value]; [classId] selects what is built.
 */
class TracearrUserScreenLambda2(
    private val value: String,
    private val classId: Byte,
) : () -> Any {

    /**
     * Any classId above 6, or a negative one, returns a logger named by value. Classid 1 returns
     * value unchanged.
     */
    override fun invoke(): Any = when (classId.toInt()) {
        0 -> Handshake.Companion.parametersOf(value)
        1 -> value
        // For example, value "timeout" gives "Download release error: timeout".
        2 -> "Download release error: $value"
        3 -> "Search error: $value"
        4 -> "Error getting releases: $value"
        5 -> "Error performing lookup: $value"
        6 -> SearchFieldKt.`$r8$lambda$3ceDVeUdCNWuye85xB60gC1Vo50`(value)
        else -> LoggerFactory.getProvider().loggerFactory.getLogger(value)
    }
}
