/*
 * Fetches every given library's contents concurrently through the repository and publishes the
 * merged successful items to the view model, raising its loading flag only when some library is
 * uncached and deleteFiles is false.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.ErrorType
import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdStatusResponse
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.repository.BaseMediaServerRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.CancellationException

internal suspend fun safePostDeleteLoad(
    model: UnifiedLibraryViewModel,
    repository: BaseMediaServerRepository,
    libraries: List<UnifiedMediaLibrary>,
    deleteFiles: Boolean,
    scope: CoroutineScope,
) {
    // Evaluated once so the same condition both raises the loading flag here and lowers it in the
    // finally block.
    val hasAllCached = repository.hasAllCachedContents(libraries.map { it.id })
    if (!hasAllCached && !deleteFiles) {
        model._mediaServerIsLoading.value = true
    }

    try {
        // Starts one async per library in the given scope; awaitAll waits for all of them and
        // rethrows a failure if one throws.
        val loadedLibraries = libraries.map { library ->
            scope.async { repository.getAllLibraryContents(library.id, deleteFiles) }
        }.awaitAll()

        // Non-success results are dropped without an error, so with two libraries where one fails,
        // only the other's items are published.
        val items = loadedLibraries
            .filterIsInstance<NetworkResult.Success<List<UnifiedMediaItem>>>()
            .flatMap { it.data }

        model._mediaServerRawItems.value = items
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as a load error.
        throw e
    } catch (e: Exception) {
        // Items published earlier stay unchanged when loading throws.
        model._errorMessage.value = e.message ?: "Error loading media items"
    } finally {
        if (!hasAllCached && !deleteFiles) {
            model._mediaServerIsLoading.value = false
        }
    }
}
