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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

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
 * Run [block] with [receiver] once this mutator, registered with [priority], has been
 * allowed to mutate.
 *
 * @param receiver the receiver [block] is invoked on.
 * @param priority of MutatePriority to describe the priority of this call.
 * @param block to be called once the [priority] has been confirmed to have enough priority.
 */
suspend fun <T, R> MutatorMutex.mutateWith(
    receiver: T,
    priority: MutatePriority,
    block: suspend T.() -> R
): R = coroutineScope {
    // coroutineScope always supplies a Job, so the non-null assertion holds.
    val currentCoroutineScopeJob = coroutineContext[Job]!!
    val mutator = MutatorMutex.Mutator(priority, currentCoroutineScopeJob)
    tryMutateOrCancel(mutator)

    mutex.withLock {
        try {
            receiver.block()
        } finally {
            val lastMutator = currentMutator
            // Clears the current mutator only while it is still this one; once another mutator has
            // replaced it, the loop exits and leaves that one in place.
            while (!lastMutator.compareAndSet(mutator, null) && lastMutator.get() === mutator) {
                // compare-and-set failed while this mutator is still current, so try again
            }
        }
    }
}
