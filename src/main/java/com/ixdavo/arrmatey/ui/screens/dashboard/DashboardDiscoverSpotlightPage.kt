/*
 * Builds the content lambda a pager calls to draw one discover item as a full-size, clickable,
 * cropped image. The title comes from title, then name, then a localized unknown string, and it
 * serves as the image's content description. Artwork is taken from the backdrop path, then the
 * poster path, then a bundled mock cover chosen by media type. If none of these exists, a
 * broken-image icon is drawn on a surface-variant background. Taps report the item's id and media
 * type only while enabled is true.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrokenImage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.unknown
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Returns a lambda instead of drawing directly, so callers can hand it to a pager as its page
 * content. items[page] is read as is, so the pager's page count must not exceed items.size. For
 * the mock cover, a Tv item uses Sonarr's and every other media type uses Radarr's.
 */
fun DashboardDiscoverSpotlightPage(
    items: List<DiscoverResult>,
    enabled: Boolean,
    onItemClick: (Long, RequestType) -> Unit,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val item = items[page]
    val title = item.title ?: item.name ?: stringResource(MR.strings.unknown)

    val fallbackCover =
        if (item.mediaType == RequestType.Tv) InstanceType.Sonarr.mockCover else InstanceType.Radarr.mockCover

    val bitmap = item.getFullBackdropPath() ?: item.getFullPosterPath()
        ?: fallbackCover?.let { painterResource(it) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = enabled) { onItemClick(item.id, item.mediaType) },
        contentAlignment = Alignment.TopStart,
    ) {
        // bitmap is null only when both paths are null and the chosen instance type has no
        // mockCover.
        if (bitmap != null) {
            // The fallback chain mixes path values with a Painter, so the branch is decided at
            // runtime. A bundled cover painter is drawn directly, while any other value goes to
            // AsyncImage as its load model.
            when (bitmap) {
                is Painter -> Image(
                    painter = bitmap,
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )

                else -> AsyncImage(
                    model = bitmap,
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        } else {
            // Fallback when no image is available
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                // The icon has no content description, so screen readers skip it; the error tint
                // marks the missing artwork.
                Icon(
                    imageVector = Icons.Outlined.BrokenImage,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}
