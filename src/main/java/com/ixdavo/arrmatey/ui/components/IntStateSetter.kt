/*
 * A callback that writes into a shared MutableIntState: kind 0 sets it to 0, and any other kind
 * sets it to 1.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.MutableIntState

class IntStateSetter(
    private val state: MutableIntState,
    private val kind: Byte,
) : () -> Unit {
    override operator fun invoke() {
        when (kind.toInt()) {
            0 -> state.intValue = 0
            else -> state.intValue = 1
        }
    }
}
