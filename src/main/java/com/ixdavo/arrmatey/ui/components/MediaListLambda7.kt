/*
 * Stores every argument of MediaList and replays them when invoked as composable content, so a
 * caller can build the list's parameters once and pass the rendering around as a lambda. No values
 * are derived here. All fifteen fields go straight to MediaList by name.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import io.ktor.client.request.HttpRequestData

class MediaListLambda7(
    private val cardAspectRatio: AspectRatio,
    private val snapshotItems: List<ArrMediaWrapper>,
    private val onNavigate: (ArrMedia) -> Unit,
    private val onSelect: (ArrMedia) -> Unit,
    private val modifier: Modifier,
    private val scrollState: LazyListState,
    private val selectionMode: Boolean,
    private val blurNsfw: Boolean,
    private val userScrollEnabled: Boolean,
    private val blurPreference: Blur,
    private val posterElevation: PosterElevation,
    private val posterRadius: PosterRadius,
    private val requestData: HttpRequestData,
    private val selectedIds: List<ArrMedia>,
    private val processedItems: List<ArrMediaWrapper>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // scrollState is the caller's LazyListState object, not one created here. The scroll
        // position is therefore held by whoever owns that state, and a new instance of this class
        // built with the same scrollState continues from the same position. userScrollEnabled is
        // passed only at this level and is not among the fields that MediaListLambda6 forwards to
        // each item.
        MediaList(
            cardAspectRatio = this.cardAspectRatio,
            snapshotItems = this.snapshotItems,
            onNavigate = this.onNavigate,
            onSelect = this.onSelect,
            modifier = this.modifier,
            scrollState = this.scrollState,
            selectionMode = this.selectionMode,
            blurNsfw = this.blurNsfw,
            userScrollEnabled = this.userScrollEnabled,
            blurPreference = this.blurPreference,
            posterElevation = this.posterElevation,
            posterRadius = this.posterRadius,
            requestData = this.requestData,
            selectedIds = this.selectedIds,
            processedItems = this.processedItems
        )
    }
}
