/*
 * Shows a short toast for the current add status: success shows the success message and then calls
 * onDismiss, an error shows the error message, and null or any other status does nothing.
 */
package com.ixdavo.arrmatey.ui.sheets

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.model.OperationStatus

internal class MediaRequestOrAddSheetStatusToast(
    private val context: Context,
    private val itemAddedSuccessfullyMessage: String,
    private val onDismiss: () -> Unit,
    private val errorAddingItemMessage: String,
    private val addItemStatus: State<OperationStatus?>,
) {
    fun showStatus() {
        when (val status = addItemStatus.value) {
            is OperationStatus.Success -> {
                Toast.makeText(context, itemAddedSuccessfullyMessage, Toast.LENGTH_SHORT).show()
                onDismiss()
            }
            is OperationStatus.Error -> {
                // After an error the sheet is not dismissed here, so the user can change the
                // choices and submit again.
                Toast.makeText(context, errorAddingItemMessage, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
