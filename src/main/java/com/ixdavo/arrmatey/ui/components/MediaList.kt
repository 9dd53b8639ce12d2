package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.utils.AspectRatio

/**
 * Search results, one card each, keyed by the result's id (its source and its id there); a
 * [compact] list leaves out the banners.
 */
@Composable
fun SearchResultList(
    items: List<SearchResult>,
    onResultClick: (SearchResult) -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = LocalFloatingBarBottomPadding.current + 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items.size, key = { MediaListItemLambda(0)(items[it]) }, contentType = { MediaListItemLambda(11)(items[it]) }) { index ->
            SearchResultListItemLambda(items, onResultClick, !compact, 0).invoke(this, index)
        }
    }
}

/**
 * A library's items as rows (cover, title, year), keyed by the item's guid: a tap opens an item, a
 * long press starts the selection, and while selecting a tap adds or drops an item, as on the
 * poster grid; [showBannerBackground] puts each item's banner faintly behind its row.
 */
@Composable
fun MediaList(
    aspectRatio: AspectRatio,
    items: List<ArrMedia>,
    onItemClick: (ArrMedia) -> Unit,
    showBannerBackground: Boolean,
    multiSelectState: MultiSelectState<Long>,
    modifier: Modifier = Modifier,
) {
    val selectedItems = multiSelectState.selectedIds.collectAsStateWithLifecycle()
    val isInSelectionMode = multiSelectState.isSelectionMode.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = LocalFloatingBarBottomPadding.current + 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items.size, key = { MediaListItemLambda(12)(items[it]) }, contentType = { MediaListItemLambda(13)(items[it]) }) { index ->
            ArrMediaListItemLambda(items, aspectRatio, onItemClick, showBannerBackground, multiSelectState, selectedItems, isInSelectionMode).invoke(this, index)
        }
    }
}

/**
 * One search result: its title, then its year and where it was found; with [isOverviewVisible], its
 * rating too; with [showBanners], its banner faintly behind (as a library item's card has it).
 */
@Composable
fun SearchResultItem(
    item: SearchResult,
    onItemClick: (SearchResult) -> Unit,
    isOverviewVisible: Boolean,
    showBanners: Boolean,
) {
    Card(onClick = { onItemClick(item) }, modifier = Modifier.fillMaxWidth()) {
        Box {
            val banner = if (showBanners) item.bannerUrl else null
            if (banner != null) {
                AsyncImage(banner, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop, alpha = 0.25f)
            }
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(item.title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(
                    text = listOfNotNull(item.year?.toString(), item.searchFilter.displayName).joinToString(" · "),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (isOverviewVisible && item.voteCount > 0) {
                    Text("★ ${"%.1f".format(item.voteAverage)}", style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}

/** The result's wide image: the library item's banner, the title's backdrop, the media-server item's backdrop; a person has none. */
private val SearchResult.bannerUrl: String?
    get() = when (this) {
        is SearchResult.ArrMediaResult -> media.banner?.remoteUrl
        is SearchResult.SeerrMediaResult -> result.getFullBackdropPath()
        is SearchResult.SeerrPersonResult -> null
        is SearchResult.MediaServerResult -> item.backdropUrl
    }
