package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.Instance

/** A Seerr instance on the dashboard: its pending requests and open issues. */
data class SeerrInstanceDashboardState(
    val instance: Instance,
    val pendingRequests: Int,
    val openIssues: Int,
)
