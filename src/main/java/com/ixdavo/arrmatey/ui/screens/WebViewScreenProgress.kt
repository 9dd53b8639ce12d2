/*
 * Returns the current value of a MutableFloatState each time it is invoked, so the read happens
 * when the caller asks rather than at construction; both selectors return the same value.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableFloatState

class WebViewScreenProgress(
    private val state: MutableFloatState,
    private val classId: Byte
) : () -> Float {
    override fun invoke(): Float {
        return when (classId) {
            0.toByte() -> {
                state.floatValue
            }

            else -> {
                state.floatValue
            }
        }
    }
}
