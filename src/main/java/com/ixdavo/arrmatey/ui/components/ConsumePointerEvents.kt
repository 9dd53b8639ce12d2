package com.ixdavo.arrmatey.ui.components

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Consumes every pointer event of the initial pass, so that input never reaches the element
 * it is applied to.
 */
val ConsumePointerEvents: PointerInputEventHandler = PointerInputEventHandler {
    awaitPointerEventScope {
        while (true) {
            // Only the Initial pass is consumed. The loop never returns, so it ends only when this
            // pointerInput is removed.
            awaitPointerEvent(PointerEventPass.Initial).changes.forEach { change -> change.consume() }
        }
    }
}
