/*
 * Builds size-change callbacks that copy a measured pixel width or height into shared float state,
 * such as the cardWidth read by the swipe handlers.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

@JvmName("swipeToDismissWidthSetter")
internal fun swipeWidthSetter(cardWidth: MutableFloatState): (IntSize) -> Unit =
    { size -> cardWidth.floatValue = size.width.toFloat() }

@JvmName("swipeToDismissHeightSetter")
internal fun swipeHeightSetter(cardHeight: MutableFloatState): (IntSize) -> Unit =
    { size -> cardHeight.floatValue = size.height.toFloat() }
