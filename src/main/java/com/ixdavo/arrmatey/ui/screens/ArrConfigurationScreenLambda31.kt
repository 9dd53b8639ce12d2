/*
 * Two identical click handlers that pass the current display name and URL to an optional callback.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState

internal class ArrConfigurationScreenLambda7(
    private val function: ((String, String) -> Unit)?,
    private val displayName: MutableState<String>,
    private val url: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The values are read from MutableState at click time, so the latest typed text is sent. A
        // null function makes the click a no-op.
        function?.invoke(displayName.value, url.value)
    }
}

internal class ArrConfigurationScreenLambda8(
    private val function: ((String, String) -> Unit)?,
    private val displayName: MutableState<String>,
    private val url: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        function?.invoke(displayName.value, url.value)
    }
}
