/*
 * Starts an edit of one media item on the view model and clears a shared UI state in the same
 * call. The byte classId only picks the boolean flag passed to the edit.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import kotlinx.coroutines.launch

class UnifiedLibraryItemActions(
    private val model: UnifiedLibraryViewModel,
    private val media: ArrMedia,
    private val state: MutableState<Any?>,
    private val classId: Byte
) : () -> Unit {

    override fun invoke() {
        // Byte 0 passes true to editMedia, and any other value passes false.
        when (classId) {
            0.toByte() -> {
                model.viewModelScope.launch {
                    model.editMedia(media, true)
                }
                // Cleared right after launching, not after the edit finishes, so the UI state
                // resets even while the edit is still running or if it later fails.
                state.value = null
            }

            else -> {
                model.viewModelScope.launch {
                    model.editMedia(media, false)
                }
                state.value = null
            }
        }
    }
}
