/*
 * Adds the item section of a lazy list for a snapshot of wrapped media, as a function applied to a
 * LazyListScope. Each call creates key and content-type selectors and wraps each of them with the
 * snapshot. It also builds one MediaListItemContent holding every rendering input, then registers
 * all of these with a single items call sized to the snapshot. The same three MutableState holders
 * go into that content, so every item sees one shared instance of each.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import io.ktor.client.request.HttpRequestData

class MediaListLambda6(
    private val snapshotItems: List<ArrMediaWrapper>,
    private val onNavigate: (ArrMedia) -> Unit,
    private val cardAspectRatio: AspectRatio,
    private val onSelect: (ArrMedia) -> Unit,
    private val selectionMode: Boolean,
    private val blurNsfw: Boolean,
    private val blurPreference: Blur,
    private val posterElevation: PosterElevation,
    private val posterRadius: PosterRadius,
    private val requestData: HttpRequestData,
    private val selectedIds: List<ArrMedia>,
    private val processedItems: List<ArrMediaWrapper>,
    private val itemHeight: MutableState<Dp?>,
    private val gapHeight: MutableState<Dp?>,
    private val arrTitleEntryWrapper: MutableState<ArrTitleEntryWrapper?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val keySelector = MediaListLambda12(12)
        val contentTypeSelector = MediaListLambda12(13)
        val list = this.snapshotItems
        // size, the two wrappers and the content all take the same list, so the item count and
        // every per-index lookup refer to one snapshot. An empty list registers zero items.
        val size = list.size
        val itemKey = `Latch$await$2$2`(keySelector, list, 17)
        val itemContentType = `Latch$await$2$2`(contentTypeSelector, list, 18)
        val content = MediaListItemContent(
            snapshotItems = list,
            onNavigate = this.onNavigate,
            cardAspectRatio = this.cardAspectRatio,
            onSelect = this.onSelect,
            selectionMode = this.selectionMode,
            blurNsfw = this.blurNsfw,
            blurPreference = this.blurPreference,
            posterElevation = this.posterElevation,
            posterRadius = this.posterRadius,
            requestData = this.requestData,
            selectedIds = this.selectedIds,
            processedItems = this.processedItems,
            itemHeight = this.itemHeight,
            gapHeight = this.gapHeight,
            arrTitleEntryWrapper = this.arrTitleEntryWrapper
        )
        // The positional arguments follow the LazyListScope.items order of count, key, contentType
        // and itemContent. Lazy lists require distinct keys, so the key wrapper must give each
        // index a unique key.
        lazyListScope.items(size, itemKey, itemContentType, content)
    }
}
