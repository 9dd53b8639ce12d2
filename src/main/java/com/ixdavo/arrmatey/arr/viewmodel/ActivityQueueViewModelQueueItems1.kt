/*
 * Prepares the queue list and the missing list from the shared UI state, choosing by the kind
 * given at construction. Queue items are grouped by groupByTask, narrowed by instance and search,
 * then sorted by the chosen key and direction. Missing items are narrowed by instance, ordered by
 * the view model's missingSortKey, then searched. The view model is used only for that sort key.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import kotlin.coroutines.Continuation

// Filters and sorts queue items (kind 0) or missing items (any other kind) by the UI state.
class ActivityQueueViewModelQueueItems1(
    private val model: ActivityQueueViewModel,
    private val kind: Byte
) : Function3<List<*>, ActivityQueueUiState, Continuation<Any?>?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        items: List<*>,
        uiState: ActivityQueueUiState,
        continuation: Continuation<Any?>?
    ): Any? = when (kind.toInt()) {
        0 -> filterQueue(items as List<QueueItem>, uiState)
        else -> filterMissing(items as List<WantedMediaItem>, uiState)
    }

    private fun filterQueue(rawItems: List<QueueItem>, uiState: ActivityQueueUiState): List<QueueItem> {
        // Grouping comes first, so the instance, search and sort steps all see the grouped items,
        // not the raw ones.
        var filtered: List<QueueItem> = rawItems.groupByTask()

        // Apply instance filter
        uiState.instanceId?.let { id ->
            filtered = filtered.filter { it.instanceId == id }
        }

        // Apply search
        if (uiState.searchQuery.isNotBlank()) {
            val query = uiState.searchQuery.lowercase()
            // titleLabel is non-null here and is always searched, while a null title or indexer
            // never matches.
            filtered = filtered.filter { item ->
                (item.title?.lowercase()?.contains(query) == true) ||
                        item.titleLabel.lowercase().contains(query) ||
                        (item.indexer?.lowercase()?.contains(query) == true)
            }
        }

        // Apply sort, by the QueueSortBy and SortOrder ordinals
        filtered = when (uiState.sortBy.ordinal) {
            0 -> when (uiState.sortOrder.ordinal) {
                0 -> filtered.sortedWith(compareBy { it.estimatedCompletionTime })
                1 -> filtered.sortedWith(compareByDescending { it.estimatedCompletionTime })
                else -> throw NoWhenBranchMatchedException()
            }

            1 -> when (uiState.sortOrder.ordinal) {
                // Lowercasing makes the title order case-insensitive, so "apple" and "Apple"
                // compare equal and keep their prior order.
                0 -> filtered.sortedBy { it.titleLabel.lowercase() }
                1 -> filtered.sortedByDescending { it.titleLabel.lowercase() }
                else -> throw NoWhenBranchMatchedException()
            }

            2 -> when (uiState.sortOrder.ordinal) {
                0 -> filtered.sortedBy { it.progress }
                1 -> filtered.sortedByDescending { it.progress }
                else -> throw NoWhenBranchMatchedException()
            }

            else -> throw NoWhenBranchMatchedException()
        }

        return filtered
    }

    /**
     * The sort is always ascending by missingSortKey and ignores sortBy and sortOrder. Sorting
     * before the search gives the same result as sorting after, because filtering keeps relative
     * order.
     */
    private fun filterMissing(items: List<WantedMediaItem>, uiState: ActivityQueueUiState): List<WantedMediaItem> {
        var filtered = items

        // Apply instance filter
        uiState.missingInstanceId?.let { id ->
            filtered = filtered.filter { it.instanceId == id }
        }

        // Apply sort
        filtered = filtered.sortedWith(compareBy { model.missingSortKey(it) })

        // Apply search
        if (uiState.searchQuery.isNotBlank()) {
            val query = uiState.searchQuery.lowercase()
            filtered = filtered.filter { item ->
                item.title?.lowercase()?.contains(query) == true
            }
        }

        return filtered
    }
}
