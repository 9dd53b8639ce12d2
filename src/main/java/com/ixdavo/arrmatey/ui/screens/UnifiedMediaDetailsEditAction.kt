/*
 * A no-argument callback that hands one media item to the view model's editItem and then clears a
 * shared state holder.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

private class UnifiedMediaDetailsEditAction(
    private val model: UnifiedMediaDetailsViewModel,
    private val media: ArrMedia,
    private val state: MutableState<Any?>,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 passes true to editItem and every other kind passes false; both paths set the
        // state to null afterwards.
        when (kind) {
            0.toByte() -> {
                model.editItem(media, true)
                state.value = null
            }
            else -> {
                model.editItem(media, false)
                state.value = null
            }
        }
    }
}
