/*
 * Reloads the history for one item through an instance repository, sending Sonarr repositories to
 * the series history and every other repository to the item history.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SonarrRepository
import kotlinx.coroutines.CoroutineScope

internal class RefreshHistoryLambda(
    private val repository: ArrInstanceRepository,
    private val effectiveId: Long?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null effectiveId throws NullPointerException here, before any repository call is made.
        val itemId = effectiveId!!
        // Sonarr keeps the history per series, the other instances per item
        if (repository is SonarrRepository) {
            repository.libraryRepository.getSeriesHistory(itemId)
        } else {
            repository.getItemHistory(itemId)
        }
    }
}
