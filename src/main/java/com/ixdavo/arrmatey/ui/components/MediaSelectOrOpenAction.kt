/*
 * Handles a row tap: it toggles the media in the selection during selection mode and opens it
 * otherwise. Variant 0 needs onOpen to be non-null outside selection mode.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.ArrMedia


// classId 0 toggles by guid, any other value toggles by numeric id
internal class MediaSelectOrOpenAction(
    private val inSelectionMode: Boolean,
    private val selection: MultiSelectState<Long>,
    private val media: ArrMedia,
    private val onOpen: ((ArrMedia) -> Unit)?,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0.toByte() -> if (inSelectionMode) selection.toggle(media.guid) else onOpen!!.invoke(media)
            else -> when {
                // A media item with a null id leaves the selection unchanged, and a null onOpen
                // makes the tap do nothing.
                inSelectionMode -> media.id?.let { selection.toggle(it.toLong()) }
                onOpen != null -> onOpen(media)
            }
        }
    }
}
