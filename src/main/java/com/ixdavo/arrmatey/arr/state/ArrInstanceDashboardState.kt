package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * One *arr instance on the dashboard: its status (null while it doesn't answer), its disks, its
 * download queue, and its monitored missing and cutoff-unmet counts (read while the instance
 * dashboard card shows).
 */
data class ArrInstanceDashboardState(
    val instance: Instance,
    val status: ArrSoftwareStatus?,
    val storage: List<ArrDiskSpace> = emptyList(),
    val queue: List<QueueItem> = emptyList(),
    val missingResults: Int = 0,
    val cutoffUnmetResults: Int = 0,
)
