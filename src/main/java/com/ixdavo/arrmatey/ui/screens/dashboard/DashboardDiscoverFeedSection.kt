/*
 * Renders the dashboard's discover card: a header, a horizontally scrolling feed of media for one
 * category, and a row of filter chips that picks the category. The visible categories come from
 * the preferences store, and every category is used when the saved list is empty. The chosen
 * category is kept in saveable state and checked against that list on each composition. Each feed
 * reads its items from the combined dashboard success state and calls onSelect with its category
 * once scrolling nears the end, so the caller can load another page. The enabled flag gates
 * scrolling, item clicks, chip selection and those page requests.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.mokoString

import org.koin.compose.koinInject
import com.ixdavo.arrmatey.shared.dashboard_discover
import com.ixdavo.arrmatey.shared.no_media_found

/**
 * Composes the discover card for the given dashboard data, with onSelect used only as a request
 * for the next page of the active category, not as a chip-selection callback.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun DashboardDiscoverFeedSection(
    data: CombinedDashboardState.Success,
    onMediaClick: (Long, RequestType) -> Unit,
    showTrailers: Boolean,
    enabled: Boolean,
    store: DefaultPreferencesStore = koinInject(),
    onSelect: (DiscoverCategory) -> Unit,
) {
    // Until the store emits, a default DiscoverSectionPreferences is shown, and collection pauses
    // with the lifecycle.
    val preferences by store.discoverSectionPreferences.collectAsStateWithLifecycle(
        initialValue = DiscoverSectionPreferences()
    )

    // Recomputed only when the visible list changes. An empty saved list falls back to all enum
    // entries in declaration order.
    val discoverCategories = remember(preferences.visibleCategories) {
        preferences.visibleCategories.ifEmpty {
            DiscoverCategory.entries
        }
    }
    // Null means the user has not tapped a chip yet. The value survives configuration changes and
    // process recreation.
    var selectedCategory: DiscoverCategory? by rememberSaveable { mutableStateOf(null) }
    // A stored choice that is no longer visible is ignored but not cleared. For example, with
    // POPULAR_SERIES selected and visible categories of TRENDING and UPCOMING_MOVIES, TRENDING is
    // shown, and POPULAR_SERIES returns if it is made visible again. TRENDING is the last fallback
    // only for an empty list.
    val activeCategory = selectedCategory
        ?.takeIf { it in discoverCategories }
        ?: discoverCategories.firstOrNull()
        ?: DiscoverCategory.TRENDING

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
        ),
    ) {
        Column(
            Modifier
                .padding(top = 12.dp)
        ) {
            DashboardSectionHeader(
                title = mokoString(MR.strings.dashboard_discover),
                modifier = Modifier.padding(horizontal = 14.dp),
            )

            // Crossfades between categories. The lambda parameter shadows the outer
            // activeCategory, so outgoing content keeps rendering its own category's items during
            // the fade.
            AnimatedContent(
                modifier = Modifier
                    .fillMaxWidth(),
                targetState = activeCategory,
                transitionSpec = {
                    fadeIn()
                        .togetherWith(fadeOut())
                },
                label = "discover_category_feed",
                contentKey = { it },
                contentAlignment = Alignment.Center,
            ) { activeCategory ->
                val items = when (activeCategory) {
                    // Exhaustive over the enum, so a new category needs a branch here mapping it
                    // to a list in the success state.
                    DiscoverCategory.TRENDING -> data.trendingMedia
                    DiscoverCategory.POPULAR_MOVIES -> data.popularMovies
                    DiscoverCategory.UPCOMING_MOVIES -> data.upcomingMovies
                    DiscoverCategory.POPULAR_SERIES -> data.popularTv
                    DiscoverCategory.UPCOMING_SERIES -> data.upcomingTv
                }
                // A category missing from the map counts as not loading.
                val isLoadingMore = data.isLoadingMoreDiscover[activeCategory] == true
                // An empty category shows only a message. With no list there is no prefetch, so an
                // empty feed never asks for more pages from here.
                if (items.isEmpty()) {
                    Text(
                        text = mokoString(MR.strings.no_media_found),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    // Keyed by category, so each category keeps its own scroll position when
                    // switching chips and across recreation.
                    val listState = rememberSaveable(
                        activeCategory,
                        saver = LazyListState.Saver
                    ) {
                        LazyListState()
                    }
                    // derivedStateOf reads layoutInfo on every scroll but only notifies when the
                    // boolean flips, so the effect below restarts only on crossings of the
                    // threshold.
                    val shouldPrefetchNextPage by remember {
                        derivedStateOf {
                            val layoutInfo = listState.layoutInfo
                            val totalItems = layoutInfo.totalItemsCount
                            // Nothing laid out yet, so there is nothing to be near the end of.
                            if (totalItems == 0) {
                                return@derivedStateOf false
                            }
                            // totalItems includes the loading indicator when it is present. With
                            // 20 media items the threshold is index 17. With 20 items plus the
                            // indicator it is 18.
                            val lastVisibleIndex =
                                layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
                            // fetch the next page once the third to last item is visible
                            lastVisibleIndex >= totalItems - 3
                        }
                    }
                    // Keyed only on the prefetch flag, so enabled and isLoadingMore are read as
                    // they were when the flag changed. A request skipped because a load was
                    // running is sent only after the flag turns false and then true again.
                    LaunchedEffect(shouldPrefetchNextPage) {
                        if (shouldPrefetchNextPage && enabled && !isLoadingMore) {
                            onSelect(activeCategory)
                        }
                    }
                    // Scrolling is blocked while disabled, which also stops new prefetch triggers
                    // from scrolling.
                    LazyRow(
                        state = listState,
                        contentPadding = PaddingValues(
                            horizontal = 16.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        userScrollEnabled = enabled,
                    ) {
                        // Item ids serve as lazy keys and must be unique within one list, because
                        // Compose throws on duplicate keys.
                        items(
                            items = items,
                            key = { item -> item.id },
                        ) { item ->
                            DiscoverResultListItem(
                                media = item,
                                enabled = enabled,
                                onClick = {
                                    if (enabled) {
                                        // Clicks are checked against enabled here as well as being
                                        // passed to the list item.
                                        onMediaClick(item.id, item.mediaType)
                                    }
                                },
                            )
                        }
                        if (isLoadingMore) {
                            // A string key cannot collide with the Long media ids. This extra item
                            // shifts the prefetch threshold by one while loading.
                            item(key = "discover_loading_more_$activeCategory") {
                                Box(
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    ContainedLoadingIndicator()
                                }
                            }
                        }

                    }
                }
            }
            // Separates the feed from the chip row.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // The chip row stays scrollable even when disabled. Only selection is gated.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Enum names are unique, so they give stable keys while the visible list is
                // reordered or filtered.
                items(
                    items = discoverCategories,
                    key = { category -> category.name },
                ) { category ->
                    FilterChip(
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                            selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        ),
                        onClick = {
                            if (enabled) {
                                // Only changes the selection. activeCategory then resolves to this
                                // chip and the feed crossfades, but no page is requested until the
                                // new feed is scrolled near its end.
                                selectedCategory = category
                            }
                        },
                        selected = activeCategory == category,
                        label = {
                            Text(
                                text = mokoString(category.title),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = category.icon,
                                contentDescription = null,
                                modifier = Modifier.size(FilterChipDefaults.IconSize),
                            )
                        },
                    )
                }
            }
        }
    }
}
