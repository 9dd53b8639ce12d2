/*
 * Paints a progress bar's background in two stages. An instance built with a color list (classId
 * 0) acts as the cache-draw callback. It builds a horizontal gradient across the current width and
 * registers a second instance (classId 1) as the draw-behind callback. That second instance
 * carries the gradient, the animated flag, the packed solid color and the progress state, and it
 * paints the gradient up to the progress fraction and the solid color after it.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * classId is set by the constructor and picks the branch that invoke runs; content holds the color
 * list for branch 0 and the prebuilt gradient for branch 1.
 */
class ProgressBoxLambda1 : (Any?) -> Any? {
    val classId: Byte
    val content: Any?
    val animated: Boolean
    val color: Long
    val progress: State<Float>

    constructor(layout: List<Color>, style: Boolean, type: Long, range: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>) {
        this.classId = 0
        this.content = layout
        this.animated = style
        this.color = type
        this.progress = range
    }

    constructor(layout: Boolean, style: LinearGradient, type: Long, range: State<Float>) {
        this.classId = 1
        this.animated = layout
        this.content = style
        this.color = type
        this.progress = range
    }

    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val layout = (this.content) as List<Color>
                val style = p1 as CacheDrawScope
                // The gradient spans x from 0 to the cache scope's width, so it is built when the
                // draw cache is created rather than on every frame.
                val brush = Brush.Companion.horizontalGradient(layout, 0f,
                    style.size.width) as LinearGradient
                return style.onDrawBehind(ProgressBoxLambda1(this.animated, brush, this.color, this.progress) as DrawScope.() -> Unit)
            }
            else -> {
                val layout = (this.content) as LinearGradient
                val style = p1 as DrawScope
                if (this.animated) {
                    // Played part is drawn with the gradient, the remainder with the solid color
                    val type = style.size.width * this.progress.value
                    // Example: width 200 and progress 0.25 give 50, so the gradient covers x 0–50
                    // and the solid color covers x 50–200; at progress 0 or 1, one of the two
                    // rects is skipped.
                    if (type > 0f) {
                        style.drawRect(
                            layout,
                            Offset(0f, 0f),
                            Size(type, style.size.height)
                        )
                    }

                    if (type < style.size.width) {
                        style.drawRect(
                            Color(this.color.toULong()),
                            Offset(type, 0f),
                            Size(style.size.width - type, style.size.height)
                        )
                    }

                } else {
                    // When not animated, the progress state is not read and the whole area gets
                    // the solid color.
                    style.drawRect(
                        Color(this.color.toULong()), Offset(0f, 0f),
                        style.size
                    )
                }

                return Unit
            }
        }
    }
}
