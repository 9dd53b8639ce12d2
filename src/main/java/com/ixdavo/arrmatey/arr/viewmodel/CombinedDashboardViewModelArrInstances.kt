/*
 * Turns one Arr instance's fetched results into its dashboard state. The disk-space result is
 * unwrapped into a media list, which is counted and summed for the file totals; the calendar,
 * queue and missing lists pass through unchanged.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.networking.NetworkResult

internal fun buildArrInstanceDashboardState(
    repo: ArrInstanceRepository,
    status: ArrSoftwareStatus,
    calendarArrMedia: List<ArrMediaUiModel>,
    recentQueue: List<QueueUiModel>,
    collectionArrMedia: List<ArrMediaUiModel>,
    diskSpaceResult: NetworkResult<*>,
): ArrInstanceDashboardState {
    // A failed result or a null list gives an empty list, so both the file count and the total
    // size become zero.
    @Suppress("UNCHECKED_CAST")
    val items = (diskSpaceResult as? NetworkResult.Success<*>)?.data as List<ArrMedia>? ?: emptyList()
    val fileCount = items.size
    // Items with no file size add 0 bytes; sizes 100, null and 50 sum to 150.
    val totalFileSize = items.sumOf { it.fileSize ?: 0L }
    return ArrInstanceDashboardState(
        instance = repo.instance,
        systemStatus = status,
        calendarMedia = calendarArrMedia,
        queue = recentQueue,
        diskSpace = items,
        missingItems = collectionArrMedia,
        missingItemsCount = collectionArrMedia.size,
        fileCount = fileCount,
        totalFileSize = totalFileSize,
    )
}
