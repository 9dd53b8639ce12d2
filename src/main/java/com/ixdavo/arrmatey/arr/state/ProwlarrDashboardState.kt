package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * One indexer manager on the dashboard: its status (null while it doesn't answer), how many
 * indexers it has, how many of them are enabled and how many it has disabled after failures.
 */
data class ProwlarrDashboardState(
    val instance: Instance,
    val status: ArrSoftwareStatus?,
    val indexerCount: Int,
    val enabledIndexers: Int,
    val failingIndexers: Int,
)
