/*
 * Runs an edit or a remove for itemId through the view model's arrActionsHandler, then closes the
 * dialog. The work is started as a coroutine in viewModelScope, so invoke returns at once. Both
 * branches hand the handler providers rather than values: a suspend repository getter, an arr id
 * getter and the view model's refresh, which are evaluated only when the handler calls them.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import kotlinx.coroutines.launch

/** Confirms an arr action on [itemId], then closes the dialog held in [dialogState]. [classId] selects the action. */
public class UnifiedMediaDetailsScreenKtExternalSyntheticLambda28(
    public val viewModel: UnifiedMediaDetailsViewModel,
    public val itemId: Long,
    public val dialogState: MutableState<Any?>,
    public val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        // A classId of 0 edits the item; every other value removes it.
        when (classId.toInt()) {
            0 -> {
                val arrActionsHandler = viewModel.arrActionsHandler
                val scope = viewModel.viewModelScope
                val getRepository = suspend { viewModel.getArrRepository() }
                // Lambda5 with id 21 returns instanceHandler.getEffectiveArrId on the current
                // _uiState, the same lookup the remove branch writes inline.
                val getArrId = UnifiedMediaDetailsScreenKtExternalSyntheticLambda5(viewModel, 21)
                val refresh = viewModel::refresh
                scope.launch {
                    arrActionsHandler.editItem(getRepository, getArrId, itemId, refresh)
                }
                // Runs right after launch, so the dialog closes without waiting for the handler to
                // finish or fail.
                dialogState.value = null
                return
            }
            else -> {
                val arrActionsHandler = viewModel.arrActionsHandler
                val scope = viewModel.viewModelScope
                val getRepository = suspend { viewModel.getArrRepository() }
                val getArrId = { viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value) }
                val refresh = viewModel::refresh
                scope.launch {
                    arrActionsHandler.removeItem(getRepository, getArrId, itemId, refresh)
                }
                dialogState.value = null
                return
            }
        }
    }
}
