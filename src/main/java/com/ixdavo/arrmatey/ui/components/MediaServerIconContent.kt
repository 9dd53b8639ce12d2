/*
 * Shows the icon for a media server type centered in a padded box. The image comes from the type's
 * icon resource, and its accessibility label is resolved from the type's string resource through
 * mokoString.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

class MediaServerIconContent(
    private val padding: Dp,
    private val type: MediaServerType,
    private val iconSize: Dp,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // No tint or color filter is set, so the painter's own colors are drawn as they are,
            // and the box grows by the padding on every side around the fixed-size image.
            Image(
                painter = painterResource(type.icon),
                contentDescription = mokoString(type.resource),
                modifier = Modifier.size(iconSize)
            )
        }
    }
}
