/*
 * Merges trending media, popular movies and popular TV into one deduplicated list and shows it as
 * a spotlight pager inside a bordered card. The pager's page count comes from that list, and a
 * launched effect drives auto-scrolling over it. Drawing and the request, details and click
 * callbacks are passed on to SpotlightCardContent.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.rememberPagerState
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType

@Composable
fun DashboardDiscoverSpotlightSection(
    success: CombinedDashboardState.Success,
    onItemClick: (Long, RequestType) -> Unit,
    onRequest: (DiscoverResult) -> Unit,
    onDetails: (DiscoverResult) -> Unit,
    enabled: Boolean,
    autoScroll: Boolean,
) {
    val all = success.trendingMedia + success.popularMovies + success.popularTv
    // Created anew on each recomposition, so deduplication starts fresh every time.
    val seen = mutableSetOf<String>()
    // seen.add returns false for a key already present, so only the first copy survives, in
    // trending, then movies, then TV order. For example, a show with id 42 in both trending and
    // popular TV gives the key Tv_42 twice, and only the trending copy is kept. The same id under
    // different media types stays separate.
    val uniqueItems = all.filter { seen.add("${it.mediaType.name}_${it.id}") }

    // Prefer items with artwork; fall back to every item when none has any
    val items = uniqueItems.filter { it.backdropPath != null || it.posterPath != null }.ifEmpty { uniqueItems }

    // Zero when all three source lists are empty.
    val pageCount = items.size
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Keyed on the page count and autoScroll, so a change in item count or toggling auto-scroll
    // cancels the running loop and starts a new one.
    LaunchedEffect(pagerState, pageCount, autoScroll) {
        autoScrollSpotlight(items = items, autoScroll = autoScroll, pagerState = pagerState)
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
        ),
    ) {
        SpotlightCardContent(
            enabled = enabled,
            success = success,
            items = items,
            pagerState = pagerState,
            autoScroll = autoScroll,
            onItemClick = onItemClick,
            onRequest = onRequest,
            onDetails = onDetails,
        )
    }
}
