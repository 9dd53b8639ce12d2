/*
 * Reads or sets one view model value, chosen by classId. Several ids share the same effective arr
 * id lookup, and the two setters return Unit.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState

// Reads ids, media and progress state from the view model; classId picks which one.
class UnifiedMediaDetailsViewModelValueProvider(private val model: UnifiedMediaDetailsViewModel, private val classId: Byte) : Function0<Any?> { override fun invoke(): Any? { when (classId.toInt()) {
0 -> return model.instanceHandler.getEffectiveArrId(model._uiState.value)
1 -> return model.instanceHandler.getEffectiveArrId(model._uiState.value)
// Ids 2 and 3 set and clear the add-or-request progress flag.
2 -> { model._isAddOrRequestInProgress.value = true
return Unit }
3 -> { model._isAddOrRequestInProgress.value = false
return Unit }
// Uses the Seerr media info id of a Success state, or falls back to the stored seerrMediaId.
4 -> return (model.uiState.value as? UnifiedMediaDetailsUiState.Success)?.seerrMedia?.mediaInfo()?.id ?: model.seerrMediaId
5 -> return model.instanceHandler.getEffectiveArrId(model._uiState.value)
6 -> return model.instanceHandler.getEffectiveArrId(model._uiState.value)
7 -> return model.instanceHandler.getEffectiveArrMedia(model._uiState.value)
8 -> return model.instanceHandler.selectedInstanceId.value
else -> return model.addSheetUiState.value.targetInstance?.id
} } }
