/*
 * Writes a nullable Boolean state when invoked, and classId chooses whether it sets true, sets
 * false, sets null or flips the current value. Each instance does one fixed write, so it can serve
 * as a button's click handler.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import kotlin.Unit

class EditAuthorSheetLambda9(
    private val state: MutableState<Boolean?>,
    private val classId: Byte
) : Function0<Unit> {
    override fun invoke(): Unit {
        val unit: Unit = Unit
        // classId selects which of the merged lambda bodies runs
        val b: Byte = classId
        val mutableState: MutableState<Boolean?> = state
        // Branch order is irrelevant because every constant is distinct, so 11, listed last,
        // behaves like the others.
        when (b.toInt()) {
            0 -> mutableState.value = false
            1 -> mutableState.value = true
            2 -> mutableState.value = true
            3 -> mutableState.value = false
            4 -> mutableState.value = true
            // The flip uses !!, so a null current value throws NullPointerException instead of
            // toggling.
            5 -> mutableState.value = !state.value!!
            // Only id 6 clears the state to null, which ids 5 and 7 cannot then flip.
            6 -> mutableState.value = null
            7 -> mutableState.value = !state.value!!
            8 -> mutableState.value = true
            9 -> mutableState.value = false
            10 -> mutableState.value = false
            12 -> mutableState.value = false
            13 -> mutableState.value = false
            14 -> mutableState.value = true
            15 -> mutableState.value = true
            16 -> mutableState.value = false
            17 -> mutableState.value = true
            18 -> mutableState.value = true
            19 -> mutableState.value = true
            20 -> mutableState.value = true
            21 -> mutableState.value = true
            22 -> mutableState.value = true
            23 -> mutableState.value = false
            24 -> mutableState.value = false
            25 -> mutableState.value = true
            26 -> mutableState.value = false
            27 -> mutableState.value = false
            28 -> mutableState.value = true
            11 -> mutableState.value = false
            else -> mutableState.value = true
        }
        return unit
    }
}
