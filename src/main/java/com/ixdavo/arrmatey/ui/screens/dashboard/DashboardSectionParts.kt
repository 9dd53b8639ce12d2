/*
 * Builds the pieces of the dashboard's discover and network cards. The spotlight pairs a
 * HorizontalPager with a summary of whichever page is current, and autoScrollSpotlight advances
 * that same PagerState on a timer, so both read one shared pager position. The quick pick shows a
 * single title as a poster beside the same summary. Every clickable piece takes an enabled flag
 * that turns its clicks off.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.state.NetworkStatusState
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.details
import com.ixdavo.arrmatey.shared.network_status
import com.ixdavo.arrmatey.shared.offline
import com.ixdavo.arrmatey.shared.online
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.ui.components.PosterItem
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.delay

/** A section's title inside a dashboard card. */
@Composable
internal fun DashboardSectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(title, style = MaterialTheme.typography.titleMedium, modifier = modifier)
}

/** One title of a discover feed: its poster with its name under it. */
@Composable
internal fun DiscoverResultListItem(media: DiscoverResult, enabled: Boolean, onClick: () -> Unit) {
    // When disabled, the poster gets no click handler at all; when enabled, the poster's own
    // argument is ignored and onClick runs.
    PosterItem(result = media, modifier = Modifier.width(120.dp), onClick = if (enabled) ({ _ -> onClick() }) else null)
}

/** Each instance on the network card: whether it answered, and its URL. */
@Composable
internal fun NetworkStatusContent(enabled: Boolean, networkStatus: NetworkStatusState) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        DashboardSectionHeader(mokoString(MR.strings.network_status))
        networkStatus.instances.forEach {
            // Each instance gets a line with its label and the online or offline string, then its
            // URL in smaller type.
            Text("${it.label}: ${mokoString(if (it.isOnline) MR.strings.online else MR.strings.offline)}", style = MaterialTheme.typography.bodyMedium)
            Text(it.url, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The spotlight's pages, then the shown title's name, overview and actions. */
@Composable
internal fun SpotlightCardContent(
    enabled: Boolean,
    success: CombinedDashboardState.Success,
    items: List<DiscoverResult>,
    pagerState: PagerState,
    autoScroll: Boolean,
    onItemClick: (Long, RequestType) -> Unit,
    onRequest: (DiscoverResult) -> Unit,
    onDetails: (DiscoverResult) -> Unit,
) {
    Column {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(180.dp),
            userScrollEnabled = enabled,
            pageContent = DashboardDiscoverSpotlightPage(items, enabled, onItemClick),
        )
        // The summary follows the pager's current page; getOrNull draws no summary when the list
        // is empty or the page index is past its end.
        items.getOrNull(pagerState.currentPage)?.let { DiscoverItemSummary(it, enabled, onRequest, onDetails) }
    }
}

/** Moves the spotlight on to the next page every few seconds while [autoScroll] holds, from the last back to the first. */
internal suspend fun autoScrollSpotlight(items: List<DiscoverResult>, autoScroll: Boolean, pagerState: PagerState) {
    // Without auto-scroll, or with fewer than two pages, the function returns at once and nothing
    // moves.
    if (!autoScroll || items.size < 2) return
    // The loop ends only when the calling coroutine is cancelled, which delay notices.
    while (true) {
        // The wait comes first, so each page, the first included, stays up a full period before
        // the move.
        delay(SPOTLIGHT_PAGE_MS)
        // The modulo wraps from the last page to the first: with 3 items, page 2 moves to (2 + 1)
        // % 3 = 0.
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
    }
}

/** The quick pick card: one trending title with its poster, name, overview and actions. */
@Composable
fun DashboardDiscoverQuickPickSection(
    success: CombinedDashboardState.Success,
    enabled: Boolean,
    onItemClick: (Long, RequestType) -> Unit,
    onRequest: (DiscoverResult) -> Unit,
) {
    // With no quick pick item, nothing is composed.
    val item = success.quickPickItem ?: return
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // A tap on the poster and the details button both open the item by its id and media type.
        DiscoverResultListItem(item, enabled) { onItemClick(item.id, item.mediaType) }
        DiscoverItemSummary(item, enabled, onRequest) { onItemClick(it.id, it.mediaType) }
    }
}

/** A discover title's name and overview, with buttons to open its details and to request it. */
@Composable
private fun DiscoverItemSummary(item: DiscoverResult, enabled: Boolean, onRequest: (DiscoverResult) -> Unit, onDetails: (DiscoverResult) -> Unit) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The heading uses the title, then the name, then the "unknown" string.
        Text(item.title ?: item.name ?: mokoString(MR.strings.unknown), style = MaterialTheme.typography.titleMedium)
        item.overview?.let { Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons follow enabled, so a disabled card shows them greyed out.
            FilledTonalButton(onClick = { onDetails(item) }, enabled = enabled) { Text(mokoString(MR.strings.details)) }
            Button(onClick = { onRequest(item) }, enabled = enabled) { Text(mokoString(MR.strings.request)) }
        }
    }
}

/**
 * Time each spotlight page stays before auto-scroll moves on: 6,000 ms, i.e. 6 seconds.
 */
private const val SPOTLIGHT_PAGE_MS = 6_000L
