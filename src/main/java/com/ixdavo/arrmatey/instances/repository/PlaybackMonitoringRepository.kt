package com.ixdavo.arrmatey.instances.repository

import kotlinx.coroutines.flow.StateFlow

interface PlaybackMonitoringRepository : InstanceScopedRepository {
    val summaryStats: StateFlow<TautulliHomeStats?>
    val streamSessions: StateFlow<TautulliStreamSessions?>

    suspend fun refreshPlaybackStats()
    suspend fun refreshPlaybackStreams()
    /**
     * History is returned directly per page, not held in a StateFlow like stats and sessions.
     */
    suspend fun getPlaybackHistory(
        page: Int,
        pageSize: Int
    ): TautulliPlaybackHistory
    suspend fun terminatePlaybackStream(sessionId: String, clientMessage: String)
}
