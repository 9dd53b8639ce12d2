package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import io.ktor.client.request.HttpRequestData

/**
 * Holds everything one row of the media list needs, so invoke takes only the row index, which must
 * be within items.
 */
private class MediaListItemLambda(
    private val items: List<ArrMedia>,
    private val itemIsActive: (item: ArrMedia) -> Boolean,
    private val aspectRatio: AspectRatio,
    private val onItemClick: (item: ArrMedia) -> Unit,
    private val showBannerBackground: Boolean,
    private val includeOverview: Boolean,
    private val blur: Blur,
    private val posterElevation: PosterElevation,
    private val posterRadius: PosterRadius,
    private val multiSelectState: HttpRequestData,
    private val qualityProfiles: List<ScopedArrQualityProfile>,
    private val tags: List<ScopedArrTag>,
    private val selectedItems: State<Set<String>>,
    private val isInSelectionMode: State<Boolean>,
    private val isSelectionModeAvailable: State<Boolean>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Active comes from itemIsActive, and selected from whether selectedItems holds the item's
        // guid. The State values are read here, so a change to them recomposes this row.
        MediaItem(
            aspectRatio = aspectRatio,
            item = items[index],
            onItemClick = onItemClick,
            isActive = itemIsActive(items[index]),
            showBannerBackground = showBannerBackground,
            includeOverview = includeOverview,
            blur = blur,
            posterElevation = posterElevation,
            posterRadius = posterRadius,
            multiSelectState = multiSelectState,
            isInSelectionMode = isInSelectionMode.value,
            isSelectionModeAvailable = isSelectionModeAvailable.value,
            isSelected = selectedItems.value.contains(items[index].guid),
            qualityProfiles = qualityProfiles,
            tags = tags,
        )
    }
}
