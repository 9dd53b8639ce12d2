package com.ixdavo.arrmatey.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * Gap between grid cells, also used as the grid's outer padding.
 */
@Serializable
enum class GridSpacing(val spacing: Dp) {
    None(0.dp),
    Small(4.dp),
    Medium(8.dp),
    Large(16.dp),
}
