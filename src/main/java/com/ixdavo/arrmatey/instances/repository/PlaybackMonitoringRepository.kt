/*
 * Declares an instance-scoped contract for playback monitoring: current summary stats and stream
 * sessions are exposed as state flows, alongside suspend calls that refresh them, page through
 * history, and end a stream, each returning a NetworkResult.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.model.PlaybackSummaryStats
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.StateFlow

interface PlaybackMonitoringRepository : InstanceScopedRepository {
    /**
     * Nullable, so collectors must handle having no stats.
     */
    val summaryStats: StateFlow<PlaybackSummaryStats?>
    val streamSessions: StateFlow<List<PlaybackStreamSession>>

    suspend fun refreshPlaybackStats(): NetworkResult<PlaybackSummaryStats>
    suspend fun refreshPlaybackStreams(): NetworkResult<List<PlaybackStreamSession>>
    suspend fun getPlaybackHistory(
        page: Int,
        pageSize: Int
    ): NetworkResult<List<PlaybackHistoryItem>>
    /**
     * Both arguments accept null.
     */
    suspend fun terminatePlaybackStream(sessionId: String?, clientMessage: String?): NetworkResult<Unit>
}
