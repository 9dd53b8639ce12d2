/*
 * Makes a card's horizontal offset follow the finger, but only in swipe directions that are
 * enabled. On release, a shared settle action decides whether a swipe callback fires, and then
 * springs the card back. A cancelled drag only springs the card back to 0.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@JvmName("swipeToDismissPointerInput")
internal suspend fun PointerInputScope.swipeToDismissPointerInput(
    offsetX: Animatable<Float, out AnimationVector>,
    enableStartToEnd: Boolean,
    enableEndToStart: Boolean,
    swipeSensitivity: Float,
    scope: CoroutineScope,
    cardWidth: MutableFloatState,
    currentOnSwipeStartToEnd: MutableState<(() -> Unit)?>,
    currentOnSwipeEndToStart: MutableState<(() -> Unit)?>,
) {
    // The returned lambda reads the width and callback state only when a drag ends, so it uses
    // their values at that moment.
    val settle = swipeSettleAction(
        offsetX, enableStartToEnd, enableEndToStart, swipeSensitivity,
        scope, cardWidth, currentOnSwipeStartToEnd, currentOnSwipeEndToStart
    )
    detectHorizontalDragGestures(
        onDragEnd = settle,
        onDragCancel = { scope.launch { offsetX.animateTo(0f) } },
        onHorizontalDrag = { change, dragAmount ->
            change.consume()
            val target = offsetX.value + dragAmount
            // Only follow the finger in directions that are enabled
            val allowed = if (target >= 0f) enableStartToEnd else enableEndToStart
            if (allowed) scope.launch { offsetX.snapTo(target) }
        }
    )
}
