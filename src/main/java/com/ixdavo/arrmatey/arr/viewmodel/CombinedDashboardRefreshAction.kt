/*
 * Wraps a single model refresh call as a suspend block that takes a CoroutineScope, so it can be
 * passed where such a block is expected. The kind picks which refresh runs, and the scope argument
 * is never used.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.compose.DashboardCards
import kotlinx.coroutines.CoroutineScope

internal class CombinedDashboardRefreshAction(
    private val model: CombinedDashboardViewModel,
    private val currentSet: Set<DashboardCards>,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Several kinds map to the same refresh: 5 and 11 both call refreshDownloadClientsData,
        // and 0 and 13 both call refreshArrData. Kinds outside 0 to 20 fall through to
        // refreshPlaybackData, the same as kind 4.
        when (kind) {
            // Every branch passes the currentSet captured at construction, not the model's cards
            // at the moment the action is invoked.
            0.toByte() -> model.refreshArrData(currentSet)
            1.toByte() -> model.refreshDiscoverData(currentSet)
            2.toByte() -> model.refreshProwlarrData(currentSet)
            3.toByte() -> model.refreshBazarrData(currentSet)
            4.toByte() -> model.refreshPlaybackData(currentSet)
            5.toByte() -> model.refreshDownloadClientsData(currentSet)
            6.toByte() -> model.refreshContinueWatchingData(currentSet)
            7.toByte() -> model.refreshRecentlyAddedData(currentSet)
            8.toByte() -> model.refreshActivityQueueData(currentSet)
            9.toByte() -> model.refreshCalendarData(currentSet)
            10.toByte() -> model.refreshSeerrData(currentSet)
            11.toByte() -> model.refreshDownloadClientsData(currentSet)
            12.toByte() -> model.refreshContinueWatchingData(currentSet)
            13.toByte() -> model.refreshArrData(currentSet)
            14.toByte() -> model.refreshRecentlyAddedData(currentSet)
            15.toByte() -> model.refreshActivityQueueData(currentSet)
            16.toByte() -> model.refreshCalendarData(currentSet)
            17.toByte() -> model.refreshSeerrData(currentSet)
            18.toByte() -> model.refreshDiscoverData(currentSet)
            19.toByte() -> model.refreshProwlarrData(currentSet)
            20.toByte() -> model.refreshBazarrData(currentSet)
            else -> model.refreshPlaybackData(currentSet)
        }
    }
}
