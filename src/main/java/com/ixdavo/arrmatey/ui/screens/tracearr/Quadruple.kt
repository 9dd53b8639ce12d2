/*
 * Bundles two colors, a vector image and optional text into one destructurable value.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Components destructure in declared order, so the field order matters.
 */
internal data class Quadruple(
    val first: Color,
    val second: Color,
    val third: ImageVector,
    val fourth: String?,
)
