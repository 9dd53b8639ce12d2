/*
 * Draws one icon centered inside a padded box, using the padding, size, vector and tint fixed at
 * construction, whenever the instance is invoked from a composable.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

class IconBadgeContent(
    private val padding: Dp,
    private val iconSize: Dp,
    private val icon: ImageVector,
    private val tint: Color
) {

    @Composable
    operator fun invoke() {
        // Padding sits outside the icon, so the badge's footprint is iconSize plus twice the
        // padding per side; for example, a 16dp icon with 4dp padding takes 24dp.
        Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = tint
            )
        }
    }
}
