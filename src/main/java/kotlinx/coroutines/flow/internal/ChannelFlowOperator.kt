package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$2$1`
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow that collects its upstream [flow]; when no channel is needed the upstream
 * is collected in place, changing the context only where this operator's context adds to it.
 */
abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // -3: no channel was asked for, so the upstream may be collected without one
        if (capacity == -3) {
            val collectContext = coroutineContext
            // The fold starts at false, so an empty context takes the plain path. Copyable
            // elements are merged with foldCopies rather than overwritten by plus.
            val newContext = if (!context.fold(false) { hasCopyable, element ->
                    hasCopyable || element is CopyableThreadContextElement<*>
                }) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // The context is unchanged, so the upstream is collected directly with no switch.
            if (newContext == collectContext) {
                flowCollect(collector)
                return
            }
            // Same dispatcher: switch to the new context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val downstreamContext = coroutineContext
                // SendingCollector and NopCollector are passed as they are; other collectors are
                // wrapped together with the downstream context.
                val contextCollector: FlowCollector<T> =
                    if (collector !is SendingCollector && collector !is NopCollector) {
                        `FlowKt__LimitKt$take$2$1`(collector, downstreamContext)
                    } else {
                        collector
                    }
                // The thread context elements of the new context are applied while the upstream
                // runs.
                withContextUndispatched(newContext, contextCollector, threadContextElements(newContext)) {
                    flowCollect(it)
                }
                return
            }
        }
        // Reached when a channel is requested or the dispatcher changes; collection then goes
        // through the base channel flow.
        super.collect(collector)
    }

    /**
     * Sends the upstream values to the producer's channel
     */
    final override suspend fun collectTo(scope: ProducerCoroutine<T>) {
        flowCollect(SendingCollector(scope))
    }

    @Suppress("UNCHECKED_CAST")
    open suspend fun flowCollect(collector: FlowCollector<T>) {
        (flow as Flow<T>).collect(collector)
    }

    final override fun toString(): String {
        // An upstream printing "A" gives "A -> " followed by the base description.
        return flow.toString() + " -> " + super.toString()
    }
}
