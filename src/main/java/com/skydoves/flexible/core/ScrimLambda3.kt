package com.skydoves.flexible.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the scrim rectangle in the captured color with the alpha supplied by [alpha].
 */
class ScrimLambda3(
    @JvmField val color: Long,
    @JvmField val alpha: Function0<*>,
    @JvmField val classId: Byte,
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        // The alpha is read on every draw. A result that is not a Number throws.
        val alphaValue = (alpha.invoke() as Number).toFloat()
        (scope as DrawScope).drawRect(color = Color(color.toULong()), alpha = alphaValue)
        return Unit
    }
}
