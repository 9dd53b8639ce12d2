/*
 * After a successful remove, clears the selected item and closes the remove confirmation.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ixdavo.arrmatey.model.OperationStatus

suspend fun <T> clearRemoveSelection(
    removeItemStatus: State<OperationStatus>,
    selectedItem: MutableState<T?>,
    showConfirmRemove: MutableState<Boolean>,
) {
    // Any other status, such as a failure, leaves both states unchanged.
    if (removeItemStatus.value is OperationStatus.Success) {
        selectedItem.value = null
        showConfirmRemove.value = false
    }
}
