/*
 * Gathers a title's play history from Tracearr and Tautulli instances into one list held in a
 * MutableStateFlow of TracearrMediaUiState. loadTracearrHistory resets that state and the
 * per-instance paging map, then fetches a first page of 25 from each instance.
 * loadMoreTracearrHistory reads the same map to fetch each instance's next page, and merges the
 * results into the items already shown. Both methods write the map per instance id, so the first
 * load must run before paging works. A single "combined_more" marker tells the UI whether any
 * instance still has pages.
 */
package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.model.TracearrMediaUiState
import com.ixdavo.arrmatey.model.TracearrStatsWindowType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnifiedMediaDetailsTracearrHandler(
    private val scope: CoroutineScope,
) {
    /**
     * Starts from the default state and is wholly replaced on each first load.
     */
    val _uiState = MutableStateFlow(TracearrMediaUiState())

    // Next page per instance id: Tracearr cursors and Tautulli offsets, both stored as strings
    private val _tracearrNextCursors = mutableMapOf<Long, String?>()
    private val _tautulliSectionIds = mutableMapOf<Long, String>()

    /**
     * Shows the first page of the [mediaTarget]'s plays from each Tracearr and Tautulli instance
     * (none while [enabled] is off or no title is shown); [loadMoreTracearrHistory] adds the next.
     */
    suspend fun loadTracearrHistory(
        enabled: Boolean,
        tracearrRepositories: List<InstanceScopedRepository>,
        mediaTarget: MediaMonitoringTarget?,
    ) {
        // Drops the previous title's paging positions so loading more cannot continue a stale
        // list.
        _tracearrNextCursors.clear()
        // Replacing the whole state also clears earlier items and resets the selected stats window
        // to its default.
        _uiState.value = TracearrMediaUiState(isTracearrConfigured = enabled && tracearrRepositories.isNotEmpty())
        if (!enabled || mediaTarget == null) return
        val items = mutableListOf<TracearrHistoryItem>()
        for (r in tracearrRepositories) {
            if (r is TracearrRepository) {
                // With no ref, Tracearr instances are skipped while Tautulli instances are still
                // searched by title.
                val ref = mediaTarget.ref ?: continue
                // A failed instance gets no cursor entry, so loading more also skips it.
                val res = r.getMediaHistory(ref, pageSize = 25) as? NetworkResult.Success ?: continue
                items.addAll(res.data.data)
                _tracearrNextCursors[r.instance.id] = res.data.meta?.nextCursor
            } else if (r is TautulliRepository) {
                val mediaType = if (mediaTarget.isMovie) TautulliMediaType.Movie else TautulliMediaType.Episode
                val res = r.getHistory(start = 0, length = 25, search = mediaTarget.title, mediaType = mediaType) as? NetworkResult.Success ?: continue
                items.addAll(res.data.data.filter { it.matchesTarget(mediaTarget) }.map { it.toTracearrHistoryItem(r, mediaTarget.tmdbId, mediaTarget.tvdbId) })
                // A full page of 25 rows is taken as a sign of more rows. The count is taken
                // before filtering, so 25 rows that all fail matchesTarget still give "25", while
                // 18 rows give null.
                _tracearrNextCursors[r.instance.id] = if (res.data.data.size >= 25) "25" else null
            }
        }
        // distinctBy keeps the first item for each id, and the list is sorted by startedAt,
        // earliest first. The sentinel is non-null if any one instance still has a page.
        _uiState.update {
            it.copy(
                historyItems = items.distinctBy { it.id }.sortedBy { it.startedAt },
                nextCursor = if (_tracearrNextCursors.values.any { it != null }) "combined_more" else null,
            )
        }
    }

    fun selectTracearrStatsWindow(windowType: TracearrStatsWindowType) {
        _uiState.update { it.copy(selectedStatsWindow = windowType) }
    }

    /**
     * Returns at once and does the work in scope. It does nothing unless the
     * tracearrDetailsIntegration preference is on, and a preference flow that emits nothing also
     * counts as off.
     */
    fun loadMoreTracearrHistory(
        preferencesStore: DefaultPreferencesStore,
        tracearrRepositories: List<InstanceScopedRepository>,
        mediaTarget: MediaMonitoringTarget,
    ) {
        scope.launch {
            val details = preferencesStore.tracearrDetailsIntegration.firstOrNull() ?: false
            if (!details) return@launch

            _uiState.update { it.copy(isLoadingMore = true) }
            val newItems = mutableListOf<TracearrHistoryItem>()
            val metaHolder = mutableListOf<String?>()
            for (r in tracearrRepositories) {
                if (r is TracearrRepository) {
                    val ref = mediaTarget.ref ?: continue
                    // Instances that are out of pages, or whose first load failed, have no entry
                    // and are skipped.
                    val cursor = _tracearrNextCursors[r.instance.id] ?: continue
                    when (val res = r.getMediaHistory(ref, cursor = cursor, pageSize = 25)) {
                        is NetworkResult.Success -> {
                            newItems.addAll(res.data.data)
                            val nextCursor = res.data.meta?.nextCursor
                            _tracearrNextCursors[r.instance.id] = nextCursor
                            if (nextCursor != null) metaHolder.add("more")
                        }
                        else -> {}
                    }
                } else if (r is TautulliRepository) {
                    val nextOffset = _tracearrNextCursors[r.instance.id] ?: continue
                    // A stored offset that does not parse restarts that instance at row 0.
                    val offset = nextOffset.toIntOrNull() ?: 0
                    val mediaType = if (mediaTarget.isMovie) TautulliMediaType.Movie else TautulliMediaType.Episode
                    val sectionId = _tautulliSectionIds[r.instance.id]
                    // When a section id is stored for the instance, it is sent in place of the
                    // title search.
                    val searchName = if (sectionId == null) mediaTarget.title else null
                    when (val res = r.getHistory(start = offset, length = 25, search = searchName, sectionId = sectionId, mediaType = mediaType)) {
                        is NetworkResult.Success -> {
                            val filtered = res.data.data.filter { item -> item.matchesTarget(mediaTarget) }
                            newItems.addAll(filtered.map { it.toTracearrHistoryItem(r, mediaTarget.tmdbId, mediaTarget.tvdbId) })
                            // Offset 25 with a full page stores "50"; a short page ends paging for
                            // this instance. On failure the old offset stays, so the next call
                            // asks for the same page again.
                            _tracearrNextCursors[r.instance.id] = if (res.data.data.size >= 25) (offset + 25).toString() else null
                            if (_tracearrNextCursors[r.instance.id] != null) metaHolder.add("more")
                        }
                        else -> {}
                    }
                }
            }
            // Existing items come before new ones, so a duplicate id keeps the copy already shown.
            // isLoadingMore is cleared only on this path.
            _uiState.update {
                it.copy(
                    historyItems = (it.historyItems + newItems).distinctBy { it.id }.sortedBy { it.startedAt },
                    nextCursor = if (_tracearrNextCursors.values.any { it != null }) "combined_more" else null,
                    isLoadingMore = false,
                )
            }
        }
    }
}
