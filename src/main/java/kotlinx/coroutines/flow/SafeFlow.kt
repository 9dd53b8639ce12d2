package kotlinx.coroutines.flow

import com.ixdavo.arrmatey.arr.usecase.`GetLibraryUseCase$invoke$1$4`
import com.skydoves.flexible.core.`SwipeableV2State$swipe$2`
import io.ktor.http.startUndispatched
import kotlinx.coroutines.flow.internal.FlowCoroutine
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SubscriptionCountStateFlow
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Flow whose way of collecting [block] is chosen by [classId].
 */
class SafeFlow<T>(@JvmField val block: Any?, @JvmField val classId: Byte) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // Any classId outside 0 to 5, including negative values, takes the last branch.
        when (classId.toInt()) {
            // Runs the flow block against a collector that checks the emitting context
            0 -> {
                // The collector keeps the collecting coroutine's context, so emissions from
                // another context can be caught.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (block as suspend FlowCollector<T>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            1 -> (block as `FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1`)
                .collect(`GetLibraryUseCase$invoke$1$4`(collector, 1.toByte()))
            2 -> (block as `FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`)
                .collect(`GetLibraryUseCase$invoke$1$4`(collector, 7.toByte()))
            // Emits every element of the iterable
            3 -> for (element in block as Iterable<*>) {
                // The cast is unchecked, so no element type is checked here.
                collector.emit(element as T)
            }
            // Emits the single value
            4 -> collector.emit(block as T)
            5 -> {
                // Starts false and is shared with the wrapping collector across all emissions.
                val ref = Ref.BooleanRef()
                (block as SubscriptionCountStateFlow)
                    .collect(`FlowKt__LimitKt$drop$2$1`(ref, collector, 24.toByte()))
            }
            // Runs the collection inside its own flow coroutine scope
            else -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val coroutine = FlowCoroutine(continuation, continuation.context)
                // Starts undispatched, so the block runs in the caller's thread until its first
                // suspension.
                coroutine.startUndispatched(
                    true,
                    coroutine,
                    `SwipeableV2State$swipe$2`(
                        13.toByte(),
                        block as `FlowKt__DelayKt$debounceInternal$1`,
                        collector,
                        null
                    )
                )
            }
        }
    }
}
