/*
 * Turns the result of an edit into UI feedback: success shows a toast, closes the edit sheet and
 * clears the edited item, while an error only shows a toast. Both outcomes reset the shared edit
 * status to Idle and refresh the model.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import kotlinx.coroutines.launch

private fun <T> handleEditStatus(
    context: Context,
    itemEditedSuccessfullyMessage: String,
    model: UnifiedMediaDetailsViewModel,
    errorEditingItemMessage: String,
    editStatus: MutableState<OperationStatus?>,
    showEditSheet: MutableState<Boolean>,
    editAlbum: MutableState<T?>,
) {
    // Null, Idle and any other status fall to the empty branch, so nothing changes until a Success
    // or Error is set.
    when (editStatus.value) {
        is OperationStatus.Success -> {
            Toast.makeText(
                context,
                itemEditedSuccessfullyMessage,
                Toast.LENGTH_SHORT,
            ).show()
            showEditSheet.value = false
            editAlbum.value = null
            // Resetting to Idle means a later call sees no outcome and will not show the toast
            // again.
            model.arrActionsHandler._editStatus.value = OperationStatus.Idle
            model.viewModelScope.launch {
                model.refresh()
            }
        }
        is OperationStatus.Error -> {
            // The edit sheet and edited item stay as they are here.
            Toast.makeText(
                context,
                errorEditingItemMessage,
                Toast.LENGTH_SHORT,
            ).show()
            model.arrActionsHandler._editStatus.value = OperationStatus.Idle
            model.viewModelScope.launch {
                model.refresh()
            }
        }
        else -> {}
    }
}
