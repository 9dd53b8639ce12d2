package com.ixdavo.arrmatey.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * How many posters a grid row holds: each cell is at least [minSize] wide.
 */
@Serializable
enum class GridDensity(val minSize: Dp) {
    Compact(80.dp),
    Small(100.dp),
    Normal(120.dp),
    Large(150.dp),
    XLarge(180.dp),
}
