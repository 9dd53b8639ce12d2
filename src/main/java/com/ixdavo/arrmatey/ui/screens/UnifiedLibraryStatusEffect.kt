/*
 * Acts as a suspending effect on an operation status: once that status reads Success, it resets a
 * status in the view model and clears the confirmation state. The byte classId decides whether the
 * delete status or the edit status is reset. The scope argument is not used.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.CoroutineScope

// Resets the operation status and closes the dialog once the operation succeeded
class UnifiedLibraryStatusEffect(
    private val model: UnifiedLibraryViewModel,
    private val deleteStatus: State<OperationStatus>,
    private val confirmDelete: MutableState<ArrMedia?>,
    private val classId: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val status = deleteStatus.value
        // Any status other than Success leaves all state untouched, so the effect can run
        // repeatedly without side effects.
        if (status is OperationStatus.Success) {
            when (classId) {
                0.toByte() -> {
                    model._deleteStatus.value = OperationStatus.Idle
                    confirmDelete.value = null
                }
                else -> {
                    model._editItemStatus.value = OperationStatus.Idle
                    confirmDelete.value = null
                    // The edit branch also ends selection mode.
                    model.selectionState.exitSelectionMode()
                }
            }
        }
    }
}
