/*
 * Looks up the repository for one instance, fetches one series' episodes and reports the outcome
 * through the callbacks instead of returning it.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.networking.NetworkResult
import kotlin.coroutines.cancellation.CancellationException

internal class ActivityQueueEpisodes {
    suspend fun getEpisodesForSeries(
        model: ActivityQueueViewModel,
        instanceId: Long,
        seriesId: Long,
        onError: (String) -> Unit,
        onSuccess: (List<com.ixdavo.arrmatey.arr.api.model.Episode>) -> Unit
    ) {
        try {
            val repository = model.instanceManager.getArrRepository(instanceId)
            // An unknown instance id ends the call here, before any network request.
            if (repository == null) {
                onError("Instance not found")
                return
            }

            when (val result = repository.getEpisodes(seriesId)) {
                is NetworkResult.Success -> onSuccess(result.data)
                is NetworkResult.Error -> onError(result.message ?: "Failed to load episodes")
                else -> onError("Unknown error")
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so coroutine cancellation propagates instead of
            // being reported as a load failure.
            throw e
        } catch (e: Exception) {
            onError(e.message ?: "Failed to load episodes")
        }
    }
}
