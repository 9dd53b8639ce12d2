/*
 * Four serializable shadow steps that double from 2dp after None; Medium, for example, is 4dp.
 */
package com.ixdavo.arrmatey.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * Shadow elevation of a poster.
 */
@Serializable
enum class PosterElevation(val elevation: Dp) {
    None(0.dp),
    Low(2.dp),
    Medium(4.dp),
    High(8.dp),
}
