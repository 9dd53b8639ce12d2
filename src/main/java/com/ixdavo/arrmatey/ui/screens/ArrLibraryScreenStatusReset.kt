/*
 * Resets a view-model operation status once it has succeeded. Each function checks the passed
 * status and, only on Success, sets the matching view-model status back to Idle and clears the
 * screen's held item.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.model.OperationStatus

internal fun clearDeleteStatus(
    model: ArrMediaViewModel,
    deleteStatus: State<OperationStatus?>,
    confirmDelete: MutableState<Any?>,
) {
    // Any other value, including null, leaves all state untouched.
    if (deleteStatus.value is OperationStatus.Success) {
        model._deleteStatus.value = OperationStatus.Idle
        confirmDelete.value = null
    }
}

internal fun clearEditStatus(
    model: ArrMediaViewModel,
    deleteStatus: State<OperationStatus?>,
    confirmDelete: MutableState<ArrMedia?>,
) {
    if (deleteStatus.value is OperationStatus.Success) {
        model._editItemStatus.value = OperationStatus.Idle
        confirmDelete.value = null
        // This reset also leaves selection mode; the delete reset does not.
        model.selectionState.exitSelectionMode()
    }
}
