/*
 * On a successful remove, hides the remove confirmation and then clears the selected item.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ixdavo.arrmatey.model.OperationStatus

suspend fun <T> resetRemoveSelection(
    removeItemStatus: State<OperationStatus>,
    showConfirmRemove: MutableState<Boolean>,
    selectedItem: MutableState<T?>
) {
    // Other statuses keep the confirmation and selection as they are.
    if (removeItemStatus.value is OperationStatus.Success) {
        showConfirmRemove.value = false
        selectedItem.value = null
    }
}
