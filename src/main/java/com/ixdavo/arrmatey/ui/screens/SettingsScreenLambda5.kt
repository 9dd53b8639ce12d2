/*
 * Implements a no-argument callback that writes into the MutableState it was given. classId, fixed
 * at construction, decides whether it writes false, true, null or the negation of the current
 * value.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState

internal class SettingsScreenLambda5(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = true
            // The cast fails if the state holds null or a non-Boolean, so case 5 needs a Boolean
            // already stored.
            5 -> state.value = !(state.value as Boolean)
            6 -> state.value = false
            // Cases that write null clear the state, so the same state may hold null as well as
            // Booleans.
            7 -> state.value = null
            8 -> state.value = null
            9 -> state.value = null
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = false
            13 -> state.value = true
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = true
            17 -> state.value = true
            18 -> state.value = true
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = null
            23 -> state.value = null
            24 -> state.value = false
            25 -> state.value = null
            26 -> state.value = null
            27 -> state.value = null
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
