/*
 * Renders one media entry as a horizontal card with an optional colored stripe on the left and a
 * content box on the right. When banner style is on, the box draws a banner behind a foreground
 * row holding the poster, the title, the details and an optional overview. The outer row takes its
 * intrinsic minimum height, so the stripe and the banner stretch to the height of the text
 * content. Text switches to white in banner style so it stays readable over the image.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

import dev.icerock.moko.resources.compose.stringResource

import io.ktor.client.request.HttpRequestData

/**
 * Declared on ColumnScope, so it can only be called inside a Column. fallbackIcon defaults to null
 * and is passed only to the poster, while a non-null bannerPainter replaces the media's own
 * banner.
 */
@Composable
private fun ColumnScope.MediaItemContent(
    media: ArrMedia,
    blur: Blur,
    elevation: PosterElevation,
    radius: PosterRadius,
    ratio: AspectRatio,
    type: MediaServerType,
    detailsLayout: Boolean,
    detailsAbove: List<MediaCardDetail>,
    detailsBelow: List<MediaCardDetail>,
    showSummary: Boolean,
    showOverview: Boolean,
    requestData: HttpRequestData,
    colorBlockColor: Color?,
    bannerStyle: Boolean,
    bannerPainter: Any?,
    fallbackIcon: Any? = null,
) {
    // IntrinsicSize.Min bounds the row to its children's minimum intrinsic height, which gives the
    // fillMaxHeight stripe and content box a finite height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        // The stripe is a fixed 6dp and appears only for a non-null color; with null the content
        // box gets the full width.
        colorBlockColor?.let {
            Box(
                modifier = Modifier.width(6.dp)
                    .fillMaxHeight()
                    .background(it)
            )
        }
        // weight(1f) hands the box all width left after the stripe, and matchParentSize lets the
        // banner cover the whole box behind the foreground row.
        Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
            // The banner is emitted before the row, so the Box stacks it underneath the poster and
            // text.
            if (bannerStyle) {
                // Without a given model, the media's own banner is loaded
                val bannerModel = bannerPainter
                    ?: media.banner?.remoteUrl?.let { rememberRemoteImageData(it) }
                // bannerModel stays null when there is neither a painter nor a banner URL, and it
                // is passed to BannerView as is.
                BannerView(
                    model = bannerModel,
                    blur = blur,
                    modifier = Modifier.matchParentSize(),
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The poster width is fixed at 76dp, and its long-press menu content is built from
                // the media and the server type.
                PosterItem(
                    media = media,
                    elevation = elevation,
                    radius = radius,
                    modifier = Modifier.width(76.dp),
                    fallbackIcon = fallbackIcon,
                    aspectRatio = ratio,
                    menuContent = menuContent(media, type),
                    requestData = requestData,
                )

                // weight(1f) gives the text column the width left after the 76dp poster and the
                // 12dp gap, so a long title ellipsizes instead of squeezing the poster.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An Author shows authorNameLastFirst, any other media shows its title, and a
                    // null at either step falls through to the localized unknown string.
                    Text(
                        text = (media as? Author)?.authorNameLastFirst
                            ?: media.title
                            ?: stringResource(MR.strings.unknown),
                        style = MaterialTheme.typography.bodyLarge,
                        color = if (bannerStyle) Color.White
                        else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    MediaDetails(
                        media = media,
                        layout = detailsLayout,
                        detailsAbove = detailsAbove,
                        detailsBelow = detailsBelow,
                        showSummary = showSummary,
                        bannerStyle = bannerStyle,
                    )

                    // Both the flag and a non-null overview are required; the overview goes
                    // through rememberHtml and is clipped to four lines, at 80% white over a
                    // banner.
                    if (showOverview && media.overview != null) {
                        Text(
                            text = media.overview?.let { rememberHtml(it) } ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            color = if (bannerStyle) Color.White.copy(alpha = .8f)
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 4,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}
