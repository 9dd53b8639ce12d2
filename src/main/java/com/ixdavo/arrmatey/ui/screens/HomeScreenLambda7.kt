/*
 * When invoked, it writes a fixed value into a single MutableState, with the value chosen by
 * classId: true, false or null for most ids. For id 1 it instead steps back on a WebView held in
 * the state. Ids outside 0 to 28, such as 29 or a negative byte, fall to the default branch and
 * write true.
 */
package com.ixdavo.arrmatey.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.Unit

class HomeScreenLambda7(
    state: MutableState<*>,
    private val classId: Byte
) : Function0<Unit> {
    /**
     * The state is widened to MutableState<Any?> so each branch can store a Boolean or null,
     * whatever the state's declared element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke() {
        when (classId) {
            0.toByte() -> {
                state.value = false
            }
            // This branch reads rather than writes: the held WebView goes back one page, and a
            // null value does nothing.
            1.toByte() -> {
                (state.value as WebView?)?.goBack()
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
                state.value = true
            }
            7.toByte() -> {
                state.value = false
            }
            8.toByte() -> {
                state.value = false
            }
            9.toByte() -> {
                state.value = false
            }
            10.toByte() -> {
                state.value = false
            }
            11.toByte() -> {
                state.value = true
            }
            // Case 12, like cases 15, 21, 22, 27 and 28, clears the state to null instead of
            // setting a flag.
            12.toByte() -> {
                state.value = null
            }
            13.toByte() -> {
                state.value = true
            }
            14.toByte() -> {
                state.value = false
            }
            15.toByte() -> {
                state.value = null
            }
            16.toByte() -> {
                state.value = true
            }
            17.toByte() -> {
                state.value = false
            }
            // Cases 18 and 19 are the ones the home layout remembers as its callbacks for showing
            // navigation.
            18.toByte() -> {
                state.value = true
            }
            19.toByte() -> {
                state.value = true
            }
            20.toByte() -> {
                state.value = true
            }
            21.toByte() -> {
                state.value = null
            }
            22.toByte() -> {
                state.value = null
            }
            23.toByte() -> {
                state.value = false
            }
            24.toByte() -> {
                state.value = true
            }
            25.toByte() -> {
                state.value = true
            }
            26.toByte() -> {
                state.value = false
            }
            27.toByte() -> {
                state.value = null
            }
            28.toByte() -> {
                state.value = null
            }
            else ->
                state.value = true
        }
    }
}
