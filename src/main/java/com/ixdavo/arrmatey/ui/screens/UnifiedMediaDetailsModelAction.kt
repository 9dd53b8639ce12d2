/*
 * A two-argument callback that casts its untyped arguments according to kind. Kind 0 edits media,
 * kind 1 opens an item in the media server, and kind 2 saves delete preferences and then deletes
 * the media. Any other kind records an instance presence. An argument of the wrong type makes its
 * cast throw ClassCastException.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import kotlinx.coroutines.launch

private class UnifiedMediaDetailsModelAction(
    private val model: UnifiedMediaDetailsViewModel,
    val kind: Byte,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0.toByte() -> {
                model.editItem(p1 as ArrMedia, p2 as Boolean)
            }
            1.toByte() -> {
                val type = p1 as MediaServerType
                val itemId = p2 as String
                // Without a media server handler the call returns and does nothing.
                val handler = model.mediaServerHandler ?: return
                // Runs in the media server handler's own scope
                handler.scope.launch {
                    handler.openInMediaServer(type, itemId)
                }
            }
            2.toByte() -> {
                val deleteFiles = p1 as Boolean
                val exclude = p2 as Boolean
                // The chosen delete options are written to preferences before the delete is
                // launched, so they stay saved even if the delete later fails.
                model.instanceHandler.updatePreferences(
                    model.preferences.value.copy(
                        deleteDeleteFiles = deleteFiles,
                        deleteAddExclusion = exclude,
                    )
                )
                model.viewModelScope.launch {
                    model.arrActionsHandler.deleteMedia(
                        { message -> model.showMessage(message) },
                        { status -> model.updateOperationStatus(status) },
                        deleteFiles,
                        exclude,
                    )
                }
            }
            else -> {
                val instanceId = p1 as Long
                val media = p2 as ArrMedia
                val instanceHandler = model.instanceHandler
                // Builds a new map with the entry added, which replaces any entry for the same
                // instance id: {1→A} plus (1 to B) gives {1→B}.
                instanceHandler._instancePresencesMap.value =
                    instanceHandler.instancePresencesMap.value + (instanceId to media)
            }
        }
    }
}
