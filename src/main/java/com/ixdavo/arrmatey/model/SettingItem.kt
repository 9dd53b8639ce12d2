package com.ixdavo.arrmatey.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import dev.icerock.moko.resources.ImageResource

/** The icon of a settings row: a vector tinted with the row colour, or an image as it is. */
sealed interface IconSource {
    data class Vector(val imageVector: ImageVector, val rotation: Float = 0f) : IconSource
    data class Resource(val resource: ImageResource) : IconSource
}

/**
 * One row of a settings group. A row with [onSwipe] also reacts to a horizontal swipe past
 * [swipeSensitivity] of its width.
 */
data class SettingItem(
    val icon: IconSource,
    val title: String,
    val description: String? = null,
    val titleExtraContent: (@Composable () -> Unit)? = null,
    val trailingContent: (@Composable () -> Unit)? = null,
    val bottomContent: (@Composable () -> Unit)? = null,
    val enabled: Boolean = true,
    val swipeSensitivity: Float = 0.5f,
    val onSwipe: (() -> Unit)? = null,
    val onClick: () -> Unit,
)
