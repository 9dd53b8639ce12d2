/*
 * Draws the badges for a discovery result's poster inside the caller's BoxScope. When showBadges
 * is true, the media type overlay is always shown. Exactly one top-end slot is then filled by
 * priority: a media server badge if the result has a server item, otherwise an in-library badge,
 * otherwise a status badge. When showBadges is false, nothing is drawn.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.SeerrMediaStatus

class PosterBadgesContent(
    private val showBadges: Boolean,
    private val result: DiscoverResult,
    private val padding: Dp,
    private val innerPadding: Dp,
    private val offset: Dp
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // with(scope) exposes BoxScope.align, which the top-end modifiers below need, so invoke
        // must be called from within a Box's content.
        with(scope) {
            if (showBadges) {
                MediaTypeOverlay(result.mediaType)

                val mediaServerItem = result.mediaServerItem

                if (mediaServerItem != null) {
                    MediaServerBadgeOverlay(
                        mediaServerItem.serverType,
                        Modifier.align(Alignment.TopEnd).padding(padding),
                        innerPadding,
                        offset
                    )
                } else if (result.isAvailableInLibrary()) {
                    InLibraryBadgeOverlay(
                        Modifier.align(Alignment.TopEnd).padding(padding),
                        innerPadding,
                        offset
                    )
                } else {
                    // Unknown or missing status falls back to Processing for items already in an Arr library
                    val status = result.mediaInfo?.let {
                        // The fallback runs when mediaInfo is null or fromValue returns null. For
                        // example, no mediaInfo with inArrLibrary true gives Processing, while
                        // both missing gives null, so no status badge is drawn and the corner
                        // stays empty.
                        SeerrMediaStatus.fromValue(it.status)
                    } ?: if (result.inArrLibrary) SeerrMediaStatus.Processing else null

                    status?.let {
                        StatusOverlay(
                            it,
                            Modifier.align(Alignment.TopEnd).padding(padding),
                            innerPadding,
                            offset
                        )
                    }
                }
            }
        }
    }
}
