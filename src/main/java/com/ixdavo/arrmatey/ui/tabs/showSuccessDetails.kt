/*
 * Puts a Success details state into the selection sheet; other states leave the sheet unchanged.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState

suspend fun showSuccessDetails(
    uiState: State<UnifiedMediaDetailsUiState>,
    selectionSheet: MutableState<UnifiedMediaDetailsUiState.Success?>
) {
    if (uiState.value is UnifiedMediaDetailsUiState.Success) {
        // State.value is a property getter, so Kotlin does not smart-cast it and the explicit cast
        // is needed.
        selectionSheet.value = uiState.value as UnifiedMediaDetailsUiState.Success
    }
}
