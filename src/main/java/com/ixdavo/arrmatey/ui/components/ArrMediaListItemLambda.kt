package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.utils.AspectRatio

/**
 * Holds everything one row of the media list needs, so invoke takes only the row index, which must
 * be within items.
 */
internal class ArrMediaListItemLambda(
    private val items: List<ArrMedia>,
    private val aspectRatio: AspectRatio,
    private val onItemClick: (item: ArrMedia) -> Unit,
    private val showBannerBackground: Boolean,
    private val multiSelectState: MultiSelectState<Long>,
    private val selectedItems: State<Set<Long>>,
    private val isInSelectionMode: State<Boolean>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Selected comes from whether selectedItems holds the item's id, and a tap and a long press
        // select as on the poster grid. The State values are read here, so a change to them
        // recomposes this row.
        MediaItem(
            aspectRatio = aspectRatio,
            media = items[index],
            onClick = { MediaSelectOrOpenAction(isInSelectionMode.value, multiSelectState, it, onItemClick, 1)() },
            showBanner = showBannerBackground,
            showSearchButton = false,
            coverPainter = null,
            placeholderPainter = null,
            onLongClick = MediaSelectionAction(isInSelectionMode.value, multiSelectState, items[index], 1),
            selected = items[index].id in selectedItems.value,
        )
    }
}
