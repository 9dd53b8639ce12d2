/*
 * Lays out the discover dashboard as a vertical list of poster sections, one for each category in
 * the preferences' visible list. Each category is matched to its own paged data and its own
 * load-more callback, and the section calls that callback to fetch the next page. The section's
 * arrow goes to onMoreTrending for trending and to onMore for every other category, and a poster
 * tap reaches onItemClick.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.ui.components.DiscoverSection
import com.ixdavo.arrmatey.ui.components.`DiscoverSectionKt$DiscoverSection$2$2$1$3$1$1`
import com.ixdavo.arrmatey.ui.components.PosterItem
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding

/**
 * The discover feeds, one poster row per visible category in the order the preferences keep;
 * each row loads its next page at its end, and its arrow opens the whole category.
 */
@Composable
fun DiscoverDashboardList(
    trendingItems: PagedData<DiscoverResult>,
    movieItems: PagedData<DiscoverResult>,
    tvShowItems: PagedData<DiscoverResult>,
    upcomingMoviesItems: PagedData<DiscoverResult>,
    upcomingTvShows: PagedData<DiscoverResult>,
    sectionPreferences: DiscoverSectionPreferences,
    onItemClick: (DiscoverResult) -> Unit,
    onMore: (DiscoverCategory) -> Unit,
    onMoreTrending: (DiscoverCategory) -> Unit,
    onLoadMoreTrending: () -> Unit,
    onLoadMoreMovies: () -> Unit,
    onLoadMoreTv: () -> Unit,
    onLoadMoreUpcomingMovies: () -> Unit,
    onLoadMoreUpcomingTv: () -> Unit,
) {
    // The bottom padding adds the floating bar's height to 16 dp, so the last section can scroll
    // above a floating navigation bar instead of staying under it.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = LocalFloatingBarBottomPadding.current + 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Keyed by category id, so reordering or hiding categories moves the existing sections
        // with their state instead of rebuilding them by position.
        items(sectionPreferences.visibleCategories, key = { it.id }) { category ->
            val (data, loadMore) = when (category) {
                // The when is used as a value and has no else branch, so it must cover every
                // DiscoverCategory; a new category will not compile until it gets data and a
                // load-more callback here.
                DiscoverCategory.TRENDING -> trendingItems to onLoadMoreTrending
                DiscoverCategory.POPULAR_MOVIES -> movieItems to onLoadMoreMovies
                DiscoverCategory.UPCOMING_MOVIES -> upcomingMoviesItems to onLoadMoreUpcomingMovies
                DiscoverCategory.POPULAR_SERIES -> tvShowItems to onLoadMoreTv
                DiscoverCategory.UPCOMING_SERIES -> upcomingTvShows to onLoadMoreUpcomingTv
            }
            // Posters inside a section are keyed by category name, media type name and id, so two
            // results with the same id but different media types still get distinct keys, e.g. id
            // 42 in TRENDING gives TRENDING_<media type name>_42.
            DiscoverSection(
                titleRes = category.title,
                data = data,
                content = {
                    items(data.items, key = { "${category.name}_${it.mediaType.name}_${it.id}" }) { result ->
                        @Suppress("UNCHECKED_CAST")
                        PosterItem(result = result, modifier = Modifier.width(120.dp), onClick = `DiscoverSectionKt$DiscoverSection$2$2$1$3$1$1`(onItemClick, result, 0) as (DiscoverResult) -> Unit)
                    }
                },
                onFetchNextPage = loadMore,
                icon = category.icon,
                onActionClick = {
                    if (category == DiscoverCategory.TRENDING) onMoreTrending(category) else onMore(category)
                },
            )
        }
    }
}
