package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.ErrorType
import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdStatusResponse
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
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

internal suspend fun SABnzbdClient.safePostDeleteDownload(
    client: HttpClient,
    id: String,
    deleteFiles: Boolean,
): NetworkResult<SABnzbdStatusResponse> = try {
    client
        .post("api") {
            parameter("mode", "queue")
            parameter("name", "delete")
            parameter("value", id)
            parameter("del_files", if (deleteFiles) "1" else "0")
            parameter("apikey", downloadClient.apiKey)
            parameter("output", "json")
        }
        .body<SABnzbdStatusResponse>()
        .let { NetworkResult.Success(it) }
} catch (e: ClientRequestException) {
    val status = e.response.status
    // Reading the body can itself fail; an empty string then falls back to the status description
    // below.
    var message = try {
        e.response.bodyAsText(Charsets.UTF_8).trim()
    } catch (_: Exception) {
        ""
    }
    // Use the body as message only when it is short plain text, not JSON
    if (message.isBlank() || message.length >= 300 || message.startsWith("{") || message.startsWith("[")) {
        message = status.description
    }
    NetworkResult.Error(
        code = status.value,
        message = message,
        errorType = ErrorType.Http,
    )
} catch (e: ServerResponseException) {
    NetworkResult.Error(
        code = e.response.status.value,
        message = e.response.status.description,
        errorType = ErrorType.Http,
    )
} catch (e: ResponseException) {
    // Only non-4xx/5xx response errors reach here, because the two subclasses are caught first and
    // catch order decides which branch runs.
    NetworkResult.Error(
        code = e.response.status.value,
        message = e.response.status.description,
        errorType = ErrorType.Http,
    )
} catch (e: ConnectTimeoutException) {
    NetworkResult.Error(
        code = null,
        message = "Request timed out",
        cause = e,
        errorType = ErrorType.Timeout,
    )
} catch (e: HttpRequestTimeoutException) {
    NetworkResult.Error(
        code = null,
        message = "Request timed out",
        cause = e,
        errorType = ErrorType.Timeout,
    )
} catch (e: CancellationException) {
    // Must stay ahead of the Throwable catch so coroutine cancellation propagates instead of
    // becoming an error result.
    throw e
} catch (e: Throwable) {
    when {
        e.isTimeoutError() -> NetworkResult.Error(
            code = null,
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
        )
        e.isNoConnectionError() -> NetworkResult.Error(
            code = null,
            message = e.cause?.message ?: e.message,
            cause = e,
            errorType = ErrorType.Network,
        )
        else -> NetworkResult.Error(
            code = null,
            message = e.message,
            cause = e,
            errorType = ErrorType.Unexpected,
        )
    }
}

internal suspend fun safePostDeleteLoad(
    model: UnifiedLibraryViewModel,
    repository: BaseMediaServerRepository,
    libraries: List<UnifiedMediaLibrary>,
    deleteFiles: Boolean,
    scope: CoroutineScope,
) {
    val hasAllCached = repository.hasAllCachedContents(libraries.map { it.id })
    // The loading flag is set only when some library lacks cached contents and files are not being
    // deleted.
    if (!hasAllCached && !deleteFiles) {
        model._mediaServerIsLoading.value = true
    }

    try {
        // Libraries load concurrently. awaitAll throws on the first failure, so the catch runs and
        // the raw items keep their previous value.
        val loadedLibraries = libraries.map { library ->
            scope.async { repository.loadLibrary(library, deleteFiles) }
        }.awaitAll()

        // Error results are dropped without notice. With no libraries or no successes, the raw
        // items become an empty list.
        val items = loadedLibraries
            .filterIsInstance<NetworkResult.Success<List<Any>>>()
            .flatMap { it.data }

        model._mediaServerRawItems.value = items
    } catch (e: Exception) {
        model._errorMessage.value = e.message ?: "Error loading media items"
    }
}
