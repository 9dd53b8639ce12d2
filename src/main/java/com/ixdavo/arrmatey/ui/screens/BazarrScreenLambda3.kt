/*
 * Zero-argument callback that writes into one captured MutableState, with the write chosen by
 * classId. Most ids store a fixed null, true or false. Id 23 negates the current Boolean, and ids
 * 26 and 27 read a WebView from the state to move back or forward in its history.
 */
package com.ixdavo.arrmatey.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Writes go through Compose state, so composables that read this state recompose. Only ids 23, 26
 * and 27 read the current value before acting.
 */
class BazarrScreenLambda3(val state: MutableState<Any?>, val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                // Ids 0, 10, 11, 12, 21 and 22 all clear the state to null.
                state.value = null
                return Unit
            }
            1 -> {
                // Ids 1, 2, 4, 7, 8, 9, 13, 14, 15, 16 and 25 store false, as does every id that
                // reaches the else branch.
                state.value = false
                return Unit
            }
            2 -> {
                state.value = false
                return Unit
            }
            3 -> {
                // Ids 3, 5, 6, 17, 18, 19, 20, 24 and 28 store true.
                state.value = true
                return Unit
            }
            4 -> {
                state.value = false
                return Unit
            }
            5 -> {
                state.value = true
                return Unit
            }
            6 -> {
                state.value = true
                return Unit
            }
            7 -> {
                state.value = false
                return Unit
            }
            8 -> {
                state.value = false
                return Unit
            }
            9 -> {
                state.value = false
                return Unit
            }
            10 -> {
                state.value = null
                return Unit
            }
            11 -> {
                state.value = null
                return Unit
            }
            12 -> {
                state.value = null
                return Unit
            }
            13 -> {
                state.value = false
                return Unit
            }
            14 -> {
                state.value = false
                return Unit
            }
            15 -> {
                state.value = false
                return Unit
            }
            16 -> {
                state.value = false
                return Unit
            }
            17 -> {
                state.value = true
                return Unit
            }
            18 -> {
                state.value = true
                return Unit
            }
            19 -> {
                state.value = true
                return Unit
            }
            20 -> {
                state.value = true
                return Unit
            }
            21 -> {
                state.value = null
                return Unit
            }
            22 -> {
                state.value = null
                return Unit
            }
            23 -> {
                // Toggles the value, so true becomes false and false becomes true. A null or
                // non-Boolean value throws at the cast, so the state must already hold a Boolean.
                state.value = !(state.value as Boolean)
                return Unit
            }
            24 -> {
                state.value = true
                return Unit
            }
            25 -> {
                state.value = false
                return Unit
            }
            26 -> {
                // For ids 26 and 27 the state holds a WebView or null. A null value makes the
                // callback do nothing.
                val webView = state.value as WebView?
                if (webView != null) {
                    webView.goBack()
                }
                return Unit
            }
            27 -> {
                val webView = state.value as WebView?
                if (webView != null) {
                    webView.goForward()
                }
                return Unit
            }
            28 -> {
                // Case 28 sets true; every id above 28 reaches the else branch and sets false.
                state.value = true
                return Unit
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
