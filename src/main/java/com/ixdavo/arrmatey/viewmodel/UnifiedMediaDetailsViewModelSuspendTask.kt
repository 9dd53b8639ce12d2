/*
 * Runs one of seven suspending actions on the view model, chosen by classId. The actions are
 * collecting ui state changes, polling or manually refreshing the activity queue, running a
 * refresh, or setting a repository's add, edit or search status back to Idle.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.ui.tabs.UnifiedMediaDetailsCollectAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.`FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.collectLatest

// Coroutine bodies launched by the view model; classId picks which one runs.
class UnifiedMediaDetailsViewModelSuspendTask(private val model: UnifiedMediaDetailsViewModel, private val classId: Byte) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { when (classId) {
// collectLatest cancels the running action whenever a newer state arrives.
0 -> { `FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`(model._uiState, 22).collectLatest(UnifiedMediaDetailsCollectAction(29, model, null)) }
1 -> { model.activityQueueService.pollActivityTasks() }
2 -> { model.activityQueueService.manualRefresh() }
3 -> { model.executeRefresh() }
// The safe calls make each status reset do nothing when there is no active repository.
4 -> { model.instanceHandler.getActiveArrRepository()?.libraryRepository?._addItemStatus?.value = OperationStatus.Idle }
5 -> { model.instanceHandler.getActiveArrRepository()?.libraryRepository?._editItemStatus?.value = OperationStatus.Idle }
else -> { model.instanceHandler.getActiveArrRepository()?.libraryRepository?._searchStatus?.value = OperationStatus.Idle } } } }
