/*
 * Narrows media items by a case-insensitive text match on title or series title, then by watched
 * state, then sorts them by the saved sort key and direction.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter

fun filterMediaServerItems(
    items: List<UnifiedMediaItem>,
    query: String,
    filter: WatchedFilter,
    preferences: InstancePreferences,
): List<UnifiedMediaItem> {
    // A blank query, such as only spaces, skips text filtering, so every item reaches the watched
    // filter.
    val filtered = items
        .let { source ->
            if (query.isNotBlank()) source.filter { item ->
                item.title.contains(query, ignoreCase = true) ||
                        item.seriesTitle?.contains(query, ignoreCase = true) == true
            } else source
        }
        .let { source ->
            when (filter) {
                WatchedFilter.ALL -> source
                WatchedFilter.UNWATCHED -> source.filter { !it.played }
                WatchedFilter.WATCHED -> source.filter { it.played }
            }
        }

    // Branches follow the declaration order of SortBy
    val comparator = when (preferences.sortBy.ordinal) {
        0 -> compareBy<UnifiedMediaItem, String>(String.CASE_INSENSITIVE_ORDER) { it.title }
        // A missing year counts as 0, so in ascending order an item without a year comes before
        // one from 1999.
        1 -> compareBy<UnifiedMediaItem> { it.year ?: 0 }
        // Dates compare as strings, and items without a date sort first ascending.
        2 -> compareBy<UnifiedMediaItem> { it.releaseDate ?: "" }
        3 -> compareBy<UnifiedMediaItem> { it.rating ?: 0.0 }
        else -> compareBy<UnifiedMediaItem, String>(String.CASE_INSENSITIVE_ORDER) { it.title }
    }.let { cmp -> if (preferences.sortOrder == SortOrder.Desc) cmp.reversed() else cmp }

    // sortedWith is stable, so items with equal keys keep their filtered order, and reversal keeps
    // that order too.
    return filtered.sortedWith(comparator)
}
