/*
 * Renders one row of a lazy list, with classId choosing which item type the list holds and which
 * card composable draws it. The item at index and the untyped onItemClick callback are both cast
 * to the types that branch expects, so the caller must pair classId with matching items and
 * callback. Each branch hands the clicked item to the callback; the fallback branch also passes
 * showBanners.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.ui.screens.dashboard.CompactIssueCard
import com.ixdavo.arrmatey.ui.screens.dashboard.CompactRequestCard

internal class SearchResultListItemLambda(
    private val items: List<Any>,
    private val onItemClick: Any,
    private val showBanners: Boolean,
    private val classId: Byte,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        when (classId) {
            0.toByte() -> {
                val item = items[index] as SearchResult
                // Search results always show their overview and receive showBanners as a display
                // flag.
                SearchResultItem(
                    item = item,
                    onItemClick = onItemClick as (item: SearchResult) -> Unit,
                    isOverviewVisible = true,
                    showBanners = showBanners
                )
            }

            1.toByte() -> {
                val issue = items[index] as MediaIssuePackage
                CompactIssueCard(
                    issue = issue,
                    onClick = { (onItemClick as (MediaIssuePackage) -> Unit)(issue) })
            }

            2.toByte() -> {
                val request = items[index] as MediaRequestPackage
                CompactRequestCard(
                    requestPackage = request,
                    onClick = { (onItemClick as (MediaRequestPackage) -> Unit)(request) }
                )
            }

            else -> {
                // Any classId other than 0, 1 or 2 treats items as DiscoverResult posters drawn at
                // a fixed width of 120 dp.
                val item = items[index] as DiscoverResult
                PosterItem(
                    result = item,
                    modifier = Modifier.width(120.dp),
                    onClick = { (onItemClick as (DiscoverResult, Boolean) -> Unit)(item, showBanners) }
                )
            }
        }
    }
}
