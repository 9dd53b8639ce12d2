package com.ixdavo.arrmatey.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * How strongly a banner image behind the content is blurred.
 */
@Serializable
enum class Blur(val radius: Dp) {
    Off(0.dp),
    Low(8.dp),
    Normal(16.dp),
    High(32.dp),
}
