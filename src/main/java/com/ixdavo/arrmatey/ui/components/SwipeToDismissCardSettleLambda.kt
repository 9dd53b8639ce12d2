/*
 * Builds the drag-end handler passed in by swipeToDismissPointerInput.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Fires the callback for the swipe direction once the drag passed the threshold, then springs the card back.
@JvmName("swipeToDismissSettleAction")
internal fun swipeSettleAction(
    offsetX: Animatable<Float, out AnimationVector>,
    enableStartToEnd: Boolean,
    enableEndToStart: Boolean,
    swipeSensitivity: Float,
    scope: CoroutineScope,
    cardWidth: MutableFloatState,
    currentOnSwipeStartToEnd: MutableState<(() -> Unit)?>,
    currentOnSwipeEndToStart: MutableState<(() -> Unit)?>,
): () -> Unit = {
    val value = offsetX.value
    when {
        // The width check keeps an unmeasured card from firing at any release. With a width of 400
        // and a sensitivity of 0.5, the threshold is 200: an offset of 250 fires, and 150 does
        // not.
        value >= 0f && enableStartToEnd && cardWidth.floatValue > 0 &&
            value >= cardWidth.floatValue * swipeSensitivity -> currentOnSwipeStartToEnd.value?.invoke()
        // The offset is negated for end-to-start swipes, so -250 is compared as 250. A null
        // callback is skipped, and one release fires at most one callback.
        value < 0f && enableEndToStart && cardWidth.floatValue > 0 &&
            -value >= cardWidth.floatValue * swipeSensitivity -> currentOnSwipeEndToStart.value?.invoke()
    }
    scope.launch { offsetX.animateTo(0f) }
}
