/*
 * Suspending helpers for chart gestures and updates. Scrolling uses the per-frame deltas of an
 * animation, tracked in a FloatRef the caller owns. Zooming forwards to a VicoScrollState. A Uuid
 * callback clears a running flag. An update receiver transforms its host extra store and then
 * reports the model and ranges.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.ui.geometry.Offset
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartRanges
import com.patrykandpatrick.vico.compose.common.data.MutableExtraStore
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.ensureActive

// Animates from 0 to value and scrolls by the change between frames.
public suspend fun scrollScopeAnimate(
    value: Float,
    spec: AnimationSpec<Float>,
    lastValue: Ref.FloatRef,
    scope: ScrollScope,
): Unit =
    animate(
        initialValue = 0f,
        targetValue = value,
        animationSpec = spec,
    ) { currentValue, _ ->
        with(scope) { scrollBy(currentValue - lastValue.element) }
        // Storing the frame value makes the next scrollBy get only the increment: with lastValue
        // starting at 0f, frames at 30 and 70 scroll by 30 and then 40, summing to value.
        lastValue.element = currentValue
    }

// Zooms around the horizontal position of the given offset.
public suspend fun VicoZoomState.zoomScrollAnimate(
    value: Float,
    offset: Offset,
    scrollState: VicoScrollState,
) {
    // Only offset.x is used, and scrollState::set is passed as the callback that zoom receives.
    zoom(value, offset.x, scrollState::set)
}

/**
 * running becomes false only if invoke returns normally; a throw or a cancellation leaves it
 * unchanged.
 */
@OptIn(ExperimentalUuidApi::class)
public suspend fun (suspend (Uuid, Float) -> Unit).uuidAnimate(
    uuid: Uuid,
    value: Float,
    running: Ref.BooleanRef,
): Unit =
    invoke(uuid, value).also { running.element = false }

public suspend fun CartesianChartModelProducer.UpdateReceiver.chartUpdate(
    pendingChanges: Float,
    originalChartModel: CartesianChartModel,
    ranges: CartesianChartRanges,
) {
    transform(hostExtraStore, pendingChanges)

    // A cancellation during transform throws here, so onUpdate is never reached.
    coroutineContext.ensureActive()

    onUpdate(
        originalChartModel,
        ranges,
        MutableExtraStore(hostExtraStore.mapDelegate))
}
