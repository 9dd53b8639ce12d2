/*
 * Suspending calls that ask the repository to fetch the Seerr signed-in user, counts, Radarr and
 * Sonarr services, and users. The return value of each call is discarded.
 */
package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository

class SeerrUserRefresh(private val repository: SeerrInstanceRepository) {
    suspend fun loadLoggedInUser() {
        repository.getLoggedInUser()
    }

    suspend fun refreshCounts() {
        repository.refreshCounts()
    }

    suspend fun loadRadarrServices() {
        repository.getRadarrServices()
    }

    suspend fun loadSonarrServices() {
        repository.getSonarrServices()
    }

    suspend fun loadUsers() {
        repository.getUsers()
    }
}
