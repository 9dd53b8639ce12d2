/*
 * Handles a row long press. Variant 0 toggles the guid only while selecting. Other variants act
 * only outside selection mode, entering it and then selecting the item's id.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.ArrMedia


// classId picks which of the two selection actions this instance performs
internal class MediaSelectionAction(
    private val inSelectionMode: Boolean,
    private val selection: MultiSelectState<Long>,
    private val media: ArrMedia,
    private val classId: Byte
): () -> Unit {
    override fun invoke() {
        when (classId) {
            0.toByte() -> if (inSelectionMode) selection.toggle(media.guid)
            else -> if (!inSelectionMode) {
                selection.enterSelectionMode()
                media.id?.let { selection.toggle(it.toLong()) }
            }
        }
    }
}
