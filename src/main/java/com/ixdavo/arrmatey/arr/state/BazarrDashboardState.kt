package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.instances.model.Instance

/** One subtitle manager on the dashboard: how many movies and series it holds, and whether it answered. */
data class BazarrDashboardState(
    val instance: Instance,
    val movieCount: Int,
    val seriesCount: Int,
    val isHealthy: Boolean,
)
