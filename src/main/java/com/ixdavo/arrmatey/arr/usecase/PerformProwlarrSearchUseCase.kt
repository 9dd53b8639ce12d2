/*
 * Turns a search request into a flow of ProwlarrSearchState for one instance. A blank query ends
 * with Initial and an unknown instance ends with an Error. Otherwise Loading is emitted, the
 * request runs, and its NetworkResult becomes the last state; each collection runs the request
 * again.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.ProwlarrSearchState
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class PerformProwlarrSearchUseCase(
    val instanceManager: InstanceManager,
) {
    operator fun invoke(
        query: String,
        instanceId: Long,
        indexerIds: List<Long>?,
        categories: List<Long>?,
    ): Flow<ProwlarrSearchState> = flow {
        // A whitespace-only query such as "  " counts as blank, so no request is sent.
        if (query.isBlank()) {
            emit(ProwlarrSearchState.Initial)
            return@flow
        }

        val client = instanceManager.prowlarrClient(instanceId) ?: run {
            emit(ProwlarrSearchState.Error(HttpErrorType.Unexpected, "Instance not found"))
            return@flow
        }

        emit(ProwlarrSearchState.Loading)

        // Only the fetch moves to the IO dispatcher, and emits stay outside withContext, since a
        // flow may not emit from another context.
        val result = withContext(Dispatchers.IO) {
            client.doFetch(
                prowlarrHttpClient = client.httpClient,
                url = client.baseUrl + "/search",
                query = query,
                categories = categories,
                indexerIds = indexerIds,
            )
        }
        // An Error without a status code is taken as a network failure, and one with a code as an
        // HTTP error.
        when (result) {
            is NetworkResult.Error -> emit(
                ProwlarrSearchState.Error(
                    type = if (result.code == null) HttpErrorType.Network else HttpErrorType.Http,
                    message = result.message ?: "Failed to load search results"
                )
            )
            is NetworkResult.Loading -> emit(ProwlarrSearchState.Loading)
            is NetworkResult.Success -> emit(ProwlarrSearchState.Success(result.data))
        }
    }
}
