/*
 * Composables that turn an about-libraries JSON definition into a Libs state, parsing it on
 * Dispatchers.Default and holding null until the parse finishes.
 */
package com.mikepenz.aboutlibraries.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import com.mikepenz.aboutlibraries.Libs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bytes are decoded as UTF-8 inside the block overload's coroutine, so decoding also runs off
 * the main thread.
 */
@Composable
public fun produceLibraries(
    libraries: ByteArray,
): State<Libs?> = produceLibraries { libraries.decodeToString() }

@Composable
public fun produceLibraries(
    libraries: String,
): State<Libs?> = produceState<Libs?>(null) {
    // produceState has no keys here, so the parse runs once while in composition and a later
    // different string is not re-parsed.
    value = withContext(Dispatchers.Default) {
        Libs.Builder().withJson(libraries).build()
    }
}

@Composable
public fun produceLibraries(
    block: suspend () -> String,
): State<Libs?> = produceState<Libs?>(null) {
    value = withContext(Dispatchers.Default) {
        Libs.Builder().withJson(block()).build()
    }
}
