/*
 * Bundles a media server type with a modifier and spacing values. On invoke, it passes all five to
 * MediaServerBadgeOverlay in declaration order, so the badge can be created early and emitted
 * later.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType

class MediaServerBadgeContent(
    private val type: MediaServerType,
    private val modifier: Modifier,
    private val padding: Dp,
    private val innerPadding: Dp,
    private val offset: Dp
) {

    @Composable
    operator fun invoke() {
        MediaServerBadgeOverlay(
            type,
            modifier,
            padding,
            innerPadding,
            offset
        )
    }
}
