/*
 * Maps a Bazarr instance's movie and series counts into its dashboard state, marking it healthy
 * whenever any system status was returned, whatever that status contains.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.state.BazarrDashboardState
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSystemStatus
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository

internal fun buildBazarrDashboardState(
    repo: BazarrInstanceRepository,
    movies: Int,
    series: Int,
    status: BazarrSystemStatus?,
): BazarrDashboardState = BazarrDashboardState(
    instance = repo.instance,
    movieCount = movies,
    seriesCount = series,
    isHealthy = status != null,
)
