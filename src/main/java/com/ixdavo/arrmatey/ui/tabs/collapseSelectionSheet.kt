/*
 * Collapses the selection sheet to zero height once selection mode is off.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

suspend fun collapseSelectionSheet(
    isInSelectionMode: State<Boolean>,
    selectionSheetHeight: MutableState<Dp>,
) {
    // While selection mode is on, the height is left as is.
    if (!isInSelectionMode.value) {
        selectionSheetHeight.value = 0.dp
    }
}
