/*
 * Four serializable corner steps: 4dp and 8dp, then Large jumps to 16dp.
 */
package com.ixdavo.arrmatey.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * Corner radius of a poster.
 */
@Serializable
enum class PosterRadius(val radius: Dp) {
    None(0.dp),
    Small(4.dp),
    Medium(8.dp),
    Large(16.dp),
}
