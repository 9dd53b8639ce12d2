/*
 * Supplies zero-argument click handlers that all act on one shared MutableState, with the action
 * picked by the byte given at construction. Most branches write true, false or null into the
 * holder. Branches 0, 16 and 17 treat the held value as a WebView and navigate it. Branch 9 hands
 * the holder to updateUnifiedMediaDetailsState.
 */
package com.ixdavo.arrmatey.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState

// Click handlers that update a single state holder; classId selects the action.
class WebViewScreenActions(
    private val state: MutableState<Any?>,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        // Which byte belongs to which control is decided by the code that constructs the handler,
        // so editing a branch changes every caller that passes that byte.
        when (classId) {
            // Casting to WebView? means that while the holder is still null the click does
            // nothing; a value of another type would throw ClassCastException.
            0.toByte() -> {
                (state.value as WebView?)?.goBack()
            }

            1.toByte() -> {
                state.value = null
            }

            2.toByte() -> {
                state.value = true
            }

            3.toByte() -> {
                state.value = false
            }

            4.toByte() -> {
                state.value = false
            }

            5.toByte() -> {
                state.value = false
            }

            6.toByte() -> {
                state.value = false
            }

            7.toByte() -> {
                state.value = false
            }

            8.toByte() -> {
                state.value = null
            }

            // Unlike its neighbours, this branch does not assign a value itself and leaves the
            // update to updateUnifiedMediaDetailsState with false.
            9.toByte() -> {
                updateUnifiedMediaDetailsState(
                    state,
                    false
                )
            }

            10.toByte() -> {
                state.value = true
            }

            11.toByte() -> {
                state.value = true
            }

            12.toByte() -> {
                state.value = true
            }

            13.toByte() -> {
                state.value = true
            }

            14.toByte() -> {
                state.value = true
            }

            15.toByte() -> {
                state.value = false
            }

            16.toByte() -> {
                (state.value as WebView?)?.goBack()
            }

            // This is the only forward-navigation branch; like the back branches, it is a no-op
            // when no WebView is held.
            17.toByte() -> {
                (state.value as WebView?)?.goForward()
            }

            18.toByte() -> {
                state.value = true
            }

            19.toByte() -> {
                state.value = false
            }

            20.toByte() -> {
                state.value = null
            }

            21.toByte() -> {
                state.value = true
            }

            22.toByte() -> {
                state.value = null
            }

            23.toByte() -> {
                state.value = null
            }

            24.toByte() -> {
                state.value = false
            }

            25.toByte() -> {
                state.value = false
            }

            26.toByte() -> {
                state.value = false
            }

            27.toByte() -> {
                state.value = false
            }

            28.toByte() -> {
                state.value = null
            }

            else -> {
                // Any other selector, negative or above 28, ends here and sets the holder to
                // false.
                state.value = false
            }
        }
    }
}
