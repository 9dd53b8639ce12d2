package androidx.compose.foundation

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.JellyfinQuickConnectAuthBody
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.PlexMediaListing
import com.ixdavo.arrmatey.mediaserver.model.PlexRootContainer
import com.ixdavo.arrmatey.mediaserver.usecase.JellyfinQuickConnectUseCase
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * Registers [mutator] as the current mutator of [mutatorMutex], then runs [block] while holding
 * the mutex, clearing the current mutator again once [block] finishes.
 */
suspend fun <R> CoroutineScope.runMutation(
    mutatorMutex: MutatorMutex,
    priority: MutatePriority,
    block: suspend () -> R
): R {
    // Throws if this scope's context has no Job, so a mutation must run inside a coroutine that
    // has one.
    val mutator = MutatorMutex.Mutator(priority, coroutineContext[Job]!!)
    // The mutator is registered before waiting on the mutex, so it becomes the current mutator
    // while an earlier block may still hold the lock.
    mutatorMutex.tryMutateOrCancel(mutator)
    return mutatorMutex.mutex.withLock {
        try {
            block()
        } finally {
            // compareAndSet clears only our own entry; if a newer mutator has already replaced it,
            // that registration is left intact.
            mutatorMutex.currentMutator.compareAndSet(mutator, null)
        }
    }
}

/**
 * Starts an animation step every 650 ms and waits for it to finish before starting the next one.
 */
suspend fun CoroutineScope.runCycleAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    items: List<*>,
    index: MutableIntState,
    progress: MutableFloatState
): Nothing {
    val spec = SpringSpec(dampingRatio = 0.6f, stiffness = 200f, visibilityThreshold = 0.1f)
    while (true) {
        // The step runs alongside the 650 ms delay, so each cycle lasts at least 650 ms, or longer
        // if the spring has not settled.
        val deferred = async {
            animatable.snapTo(0f)
            animatable.animateTo(1f, spec)
            progress.floatValue = animatable.value
            // An empty list leaves the index unchanged and avoids a modulo by zero. With 3 items,
            // the index runs 0, 1, 2, 0.
            if (items.isNotEmpty()) {
                index.intValue = (index.intValue + 1) % items.size
            }
        }
        delay(650L)
        deferred.await()
    }
}

/**
 * Emits the current animator duration scale each time [channel] signals a settings change,
 * keeping [contentObserver] registered while collecting.
 */
suspend fun FlowCollector<Float>.emitAnimationScale(
    resolver: ContentResolver,
    uri: Uri,
    contentObserver: ContentObserver,
    channel: Channel<Unit>,
    context: Context
) {
    // The observer is registered before the first signal and removed in finally, so both
    // cancellation and a closed channel unregister it.
    resolver.registerContentObserver(uri, false, contentObserver)
    try {
        for (ignored in channel) {
            // Falls back to 1f when the setting is absent.
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
            emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(contentObserver)
    }
}

/**
 * Sends the request and maps every failure except cancellation to a NetworkResult.Error.
 */
suspend fun HttpClient.safeGetSectionMedia(
    url: String,
    origin: MediaServerIntegration,
    containerStart: Int?,
    containerSize: Int?,
    sort: String?
): NetworkResult<PlexRootContainer<PlexMediaListing>> {
    return try {
        val httpResponse = get(url) {
            header("X-Plex-Token", origin.token)
            header("X-Plex-Client-Identifier", origin.clientIdentifier)
            // Paging values go out both as headers and as query parameters.
            if (containerStart != null) {
                header("X-Plex-Container-Start", containerStart.toString())
                parameter("X-Plex-Container-Start", containerStart)
            }
            if (containerSize != null) {
                header("X-Plex-Container-Size", containerSize.toString())
                parameter("X-Plex-Container-Size", containerSize)
            }
            header("Accept", "application/json")
            parameter("X-Plex-Token", origin.token)
            parameter("X-Plex-Client-Identifier", origin.clientIdentifier)
            parameter("includeGuids", 1)
            if (sort != null) {
                parameter("sort", sort)
            }
            onDownload { _, _ -> }
        }
        NetworkResult.Success(httpResponse.body<PlexRootContainer<PlexMediaListing>>())
    } catch (exception: ClientRequestException) {
        clientErrorResult(exception)
    } catch (exception: ServerResponseException) {
        val status = exception.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (exception: ResponseException) {
        val status = exception.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (exception: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = exception, type = ErrorType.Timeout)
    } catch (exception: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = exception, type = ErrorType.Timeout)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        unexpectedErrorResult(exception)
    }
}

/**
 * Uses the trimmed response body as the message when it is short plain text,
 * otherwise falls back to the status description.
 */
private suspend fun clientErrorResult(exception: ClientRequestException): NetworkResult.Error {
    val response = exception.response
    val status: HttpStatusCode = response.status
    // An unreadable body becomes an empty string, which falls through to the status description.
    val body = try {
        response.bodyAsText(Charsets.UTF_8).trim()
    } catch (e: Exception) {
        ""
    }
    // For example, "Invalid code" is used as is, while a JSON body or one of 300 or more
    // characters gives the status description.
    val message = if (body.isNotBlank() && body.length < 300) {
        if (body.startsWith("{") || body.startsWith("[")) status.description else body
    } else {
        status.description
    }
    return NetworkResult.Error(code = status.value, message = message, type = ErrorType.Http)
}

private fun unexpectedErrorResult(exception: Throwable): NetworkResult.Error {
    // Timeouts are checked first, so an error that matches both checks is reported as Timeout.
    if (exception.isTimeoutError()) {
        return NetworkResult.Error(message = "Request timed out", cause = exception, type = ErrorType.Timeout)
    }
    if (exception.isNoConnectionError()) {
        // Prefers the cause's message, falling back to the exception's own.
        val message = exception.cause?.message ?: exception.message
        return NetworkResult.Error(message = message, cause = exception, type = ErrorType.Network)
    }
    return NetworkResult.Error(message = exception.message, cause = exception, type = ErrorType.Unexpected)
}
