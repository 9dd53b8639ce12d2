/*
 * Turns a press-and-drag on the fast-scroller rail into letter picks. Each gesture begins on the
 * first down, fixes the rail height for its whole length, and maps each pointer position to a
 * letter. It writes the offset, the active letter and the dragging flag into shared Compose state.
 * The callback is read through a State so the latest one is called.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Maps a vertical drag over the rail to a letter of the alphabet.
private class FastScrollerDragHandler(
    private val alphabet: List<String>,
    private val haptic: HapticFeedback,
    private val isDragging: MutableState<Boolean>,
    private val railHeightPx: MutableFloatState,
    private val dragOffsetY: MutableFloatState,
    private val activeLetter: MutableState<String?>,
    private val currentOnLetterSelected: State<(String) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown()
            isDragging.value = true

            fun offsetToLetter(y: Float, height: Float): String {
                // Scales the position to an index by proportion: with 26 letters and a 520px rail,
                // y = 130 gives 6.5, which truncates to 6.
                val rawIndex      = (y / height * alphabet.size).toInt()
                // A y equal to the full height yields alphabet.size, so the index is clamped to
                // the last letter.
                val index = rawIndex.coerceIn(0, alphabet.size - 1)
                return alphabet[index]
            }

            // The first touch always reports its letter; later moves only when the letter changes.
            fun applyPosition(y: Float, height: Float, notifyUnchanged: Boolean) {
                val clampedY = y.coerceIn(0f, height)
                dragOffsetY.floatValue = clampedY
                val letter        =
                    offsetToLetter(clampedY, height)
                if (letter != activeLetter.value) {
                    activeLetter.value = letter
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    if (!notifyUnchanged) currentOnLetterSelected.value(letter)
                }
                // On the first touch the callback runs here exactly once, even if the letter was
                // already active; the branch above skips it in that case so it is not called
                // twice.
                if (notifyUnchanged) currentOnLetterSelected.value(letter)
            }

            // Rail height, or the pointer area's height until the rail has been measured.
            val railHeight = if (railHeightPx.floatValue > 0f)
                railHeightPx.floatValue else size.height.toFloat()

            applyPosition(down.position.y, railHeight, notifyUnchanged = true)
            // Marks the down and, below, each move as consumed, so handlers that check consumption
            // leave them alone.
            down.consume()

            do {
                val event   = awaitPointerEvent(pass = PointerEventPass.Main)
                val pointer = event.changes.firstOrNull() ?: break
                // A lift clears the dragging flag and ends the gesture; awaitEachGesture then
                // waits for the next down.
                if (!pointer.pressed) { isDragging.value = false; break }

                applyPosition(pointer.position.y, railHeight, notifyUnchanged = false)
                pointer.consume()
            } while (true)
        }
    }

}
