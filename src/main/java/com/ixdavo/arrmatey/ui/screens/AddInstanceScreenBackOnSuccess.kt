/*
 * Navigates back when a save result in the add-instance UI state is a success. It is a suspend
 * function of a CoroutineScope, so it can be launched as an effect, and each call checks the
 * state's current value once.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.State
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates back once the create (or, for [id] 1, the edit) result is a success.
 */
class AddInstanceScreenBackOnSuccess(
    private val onBack: () -> Unit,
    private val uiState: State<AddInstanceUiState>,
    private val id: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Id 1 checks editResult, while 0 and any other id check createResult.
        when (id.toInt()) {
            0 -> if (uiState.value.createResult is InsertResult.Success) {
                onBack()
            }
            1 -> if (uiState.value.editResult is InsertResult.Success) {
                onBack()
            }
            else -> if (uiState.value.createResult is InsertResult.Success) {
                onBack()
            }
        }
    }
}
