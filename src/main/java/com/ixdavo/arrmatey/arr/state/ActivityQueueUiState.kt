package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder

/**
 * The Activity tab's filters: the queue's instance and sort, the search shared by every list, and
 * the instance (and, for history, the event kind) each other list is narrowed to, and the list shown.
 */
data class ActivityQueueUiState(
    val instanceId: Long? = null,
    val sortBy: QueueSortBy = QueueSortBy.TimeLeft,
    val sortOrder: SortOrder = SortOrder.Asc,
    val searchQuery: String = "",
    val historyStateFilter: HistoryStateFilter = HistoryStateFilter.All,
    val historyInstanceId: Long? = null,
    val blocklistInstanceId: Long? = null,
    val missingInstanceId: Long? = null,
    val cutoffInstanceId: Long? = null,
    val downloadedInstanceId: Long? = null,
    val selectedTab: ActivityTabSegment = ActivityTabSegment.Activity,
)
