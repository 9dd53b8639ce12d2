/*
 * Narrows one of three item lists by the shared UI state, choosing the filter from the kind fixed
 * at construction. Each filter first keeps only items from its own instance id. History alone then
 * applies an event-type category. Every list then goes through a case-insensitive substring search
 * over a few text fields. Each step works on the previous step's result. An unset id or a blank
 * query leaves the list as it was for that step.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryEventType
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import kotlin.coroutines.Continuation

// Filters history items (kind 0), blocklist items (kind 1) or cutoff-unmet items (any other kind) by the UI state.
class ActivityQueueViewModelHistoryItems1(private val kind: Byte) :
    Function3<List<*>, ActivityQueueUiState, Continuation<Any?>?, Any?> {

    /**
     * The continuation is ignored and the list is cast without a check, so the caller must pass
     * elements matching kind. A mismatch fails with ClassCastException only once an element is
     * read, so an empty list passes either way.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        items: List<*>,
        uiState: ActivityQueueUiState,
        continuation: Continuation<Any?>?
    ): Any? = when (kind.toInt()) {
        0 -> filterHistory(items as List<HistoryItem>, uiState)
        1 -> filterBlocklist(items as List<BlocklistItem>, uiState)
        else -> filterCutoff(items as List<WantedMediaItem>, uiState)
    }

    private fun filterHistory(items: List<HistoryItem>, uiState: ActivityQueueUiState): List<HistoryItem> {
        var filtered = items

        // Instance filter
        uiState.historyInstanceId?.let { id ->
            filtered = filtered.filter { it.instanceId == id }
        }

        // State filter, by the HistoryStateFilter ordinal
        val stateFilter = uiState.historyStateFilter

        // This step always runs, so the history result is a new list even when ordinal 0 keeps
        // every item. Ordinals 2, 4 and 5 test membership in a set of event types, and an ordinal
        // above 6 throws NoWhenBranchMatchedException.
        filtered = filtered.filter { item ->
            when (stateFilter.ordinal) {
                0 -> true
                1 -> item.eventType == HistoryEventType.Grabbed
                // An item is kept when its event type is any of these thirteen.
                2 -> item.eventType in listOf(
                    HistoryEventType.DownloadFolderImported,
                    HistoryEventType.MovieFolderImported,
                    HistoryEventType.SeriesFolderImported,
                    HistoryEventType.BookFileImported,
                    HistoryEventType.MovieFileImported,
                    HistoryEventType.TrackFileImported,
                    HistoryEventType.BookFileAdded,
                    HistoryEventType.MovieFileAdded,
                    HistoryEventType.TrackFileAdded,
                    HistoryEventType.EpisodeFileAdded,
                    HistoryEventType.AudiobookFileAdded,
                    HistoryEventType.Added,
                    HistoryEventType.DownloadImported,
                )

                3 -> item.eventType == HistoryEventType.DownloadFailed
                4 -> item.eventType in listOf(
                    HistoryEventType.MovieFileDeleted,
                    HistoryEventType.EpisodeFileDeleted,
                    HistoryEventType.BookFileDelete,
                    HistoryEventType.BookFileDeleted,
                    HistoryEventType.TrackFileDelete,
                    HistoryEventType.AudiobookFileRemoved,
                    HistoryEventType.MovieDeleted,
                    HistoryEventType.SeriesDeleted,
                    HistoryEventType.BookDeleted,
                    HistoryEventType.AuthorDeleted,
                    HistoryEventType.AlbumDeleted,
                    HistoryEventType.ArtistDeleted,
                )

                5 -> item.eventType in listOf(
                    HistoryEventType.MovieFileRenamed,
                    HistoryEventType.EpisodeFileRenamed,
                    HistoryEventType.BookFileRenamed,
                    HistoryEventType.Moved,
                )

                6 -> item.eventType == HistoryEventType.DownloadIgnored
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Search filter
        if (uiState.searchQuery.isNotBlank()) {
            // Lowercasing the query once and each field on the fly makes the match
            // case-insensitive. A null field counts as no match, and any one of the three fields
            // matching keeps the item. The query is not trimmed, so a query of " foo" needs the
            // space in a field, while "Foo" matches a sourceTitle of "a.foo.b".
            val query = uiState.searchQuery.lowercase()
            filtered = filtered.filter { item ->
                (item.displayTitle?.lowercase()?.contains(query) == true) ||
                        (item.sourceTitle?.lowercase()?.contains(query) == true) ||
                        (item.indexerLabel?.lowercase()?.contains(query) == true)
            }
        }

        return filtered
    }

    /**
     * With no blocklist instance id and a blank query, the input list itself is returned, since
     * there is no category step.
     */
    private fun filterBlocklist(items: List<BlocklistItem>, uiState: ActivityQueueUiState): List<BlocklistItem> {
        var filtered = items

        // Instance filter
        uiState.blocklistInstanceId?.let { id ->
            filtered = filtered.filter { it.instanceId == id }
        }

        // Search filter
        if (uiState.searchQuery.isNotBlank()) {
            val query = uiState.searchQuery.lowercase()
            // For the indexer term, a data entry that is null or empty falls back to the indexer
            // field. So with data indexer "" and indexer "X", the query "x" matches.
            filtered = filtered.filter { item ->
                (item.displayTitle?.lowercase()?.contains(query) == true) ||
                        (item.sourceTitle?.lowercase()?.contains(query) == true) ||
                        (item.message?.lowercase()?.contains(query) == true) ||
                        // A non-empty indexer in the data map takes precedence over the indexer field
                        (((item.data["indexer"] as String?)?.takeIf { it.isNotEmpty() } ?: item.indexer)
                            ?.lowercase()?.contains(query) == true)
            }
        }

        return filtered
    }

    /**
     * With no cutoff instance id and a blank query, the input list itself is returned.
     */
    private fun filterCutoff(items: List<WantedMediaItem>, uiState: ActivityQueueUiState): List<WantedMediaItem> {
        var filtered = items

        // Instance filter
        uiState.cutoffInstanceId?.let { id ->
            filtered = filtered.filter { it.instanceId == id }
        }

        // Search filter
        if (uiState.searchQuery.isNotBlank()) {
            val query = uiState.searchQuery.lowercase()
            // Cutoff items are matched on title alone, and a null title never matches.
            filtered = filtered.filter { item ->
                item.title?.lowercase()?.contains(query) == true
            }
        }

        return filtered
    }
}
