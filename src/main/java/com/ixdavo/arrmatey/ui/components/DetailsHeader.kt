/*
 * Builds the header at the top of a media item's details: a banner image sits behind a row holding
 * the poster and, beside it, the clear logo, ratings, release facts and genres. The width of the
 * column under the logo is measured into logoWidth, and that state drives the banner's progress,
 * so the banner updates one recomposition after layout. RatingsSection wraps rating chips in a
 * FlowRow, and ratingItemsContent draws each chip and opens its link on tap.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.RatingItem
import com.ixdavo.arrmatey.arr.api.model.toRatingItems
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.helpers.LocalIsInTwoPane
import com.ixdavo.arrmatey.ui.theme.ArrOrange
import com.ixdavo.arrmatey.utils.openLink
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun DetailsHeader(
    media: ArrMedia,
    type: InstanceType,
    topPadding: Dp,
    showBanner: Boolean,
    forceBanner: Boolean
) {
    // Starts at 0, so the banner's bottom fade keeps its least height until the column below is
    // first measured and recomposition picks up the new width.
    var logoWidth by remember { mutableIntStateOf(0) }

    // Read from a composition local. The banner gets a landscape image only when showBanner is set
    // and either forceBanner is on or the screen is in two-pane mode.
    val isInTwoPane = LocalIsInTwoPane.current

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Progress turns pixels into dp after doubling: a measured width of 300 px at density 2.0
        // gives 300 * 2 / 2.0 = 300.dp, which is twice the width in dp.
        DetailHeaderBanner(
            imageUrl = media.banner?.remoteUrl,
            progress = (logoWidth * 2 / LocalDensity.current.density).dp,
            hasLandscape = showBanner && (forceBanner || isInTwoPane)
        )

        // Aligned to the Box's bottom. The top padding pushes the row below the banner's upper
        // part, and Alignment.Bottom lines up the poster's bottom edge with the text column's
        // bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .padding(horizontal = 12.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The width is fixed at 150.dp. The aspect ratio comes from the instance type, so each
            // kind of media keeps its own poster shape.
            PosterItem(
                media = media,
                modifier = Modifier.width(150.dp),
                ratio = type.aspectRatio,
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ClearLogo(media)

                // This measures the column of ratings, details and genres, not ClearLogo above it.
                // Each change in its pixel width writes state and recomposes the banner.
                Column(
                    modifier = Modifier.onSizeChanged {
                        logoWidth = it.width
                    },
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    RatingsSection(
                        list = media.toRatingItems()
                    )
                    // Artists and authors skip the year, runtime and certification line, and the
                    // releasedBy line too.
                    if (media !is Arrtist && media !is Author) {
                        // listOfNotNull drops missing parts, so a year and a runtime with no
                        // certification show just those two, joined by a bullet.
                        Text(
                            text = listOfNotNull(
                                media.year,
                                media.runtimeString,
                                media.certification
                            ).joinToString(" \u2022 "),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        media.releasedBy?.let {
                            Text(
                                text = it,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                    // Long genre lists are cut to two lines with an ellipsis.
                    Text(
                        text = media.genres.joinToString(" \u2022 "),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.secondary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }


            }
        }
    }
}

@Composable
fun RatingsSection(
    list: List<RatingItem>
) {
    // An empty list emits nothing, so the parent column's 4.dp spacing is not spent on an empty
    // row.
    if (list.isNotEmpty()) {
        // Captured here because openLink needs a Context, and the extension below takes it as a
        // parameter.
        val context = LocalContext.current
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            list.ratingItemsContent(context)
        }
    }
}

/** Each rating as a chip: its source's icon (a star when it has none) and its score; a tap opens its link. */
@Composable
fun List<RatingItem>.ratingItemsContent(context: Context) {
    forEach { item ->
        Surface(
            onClick = { item.url?.let { context.openLink(it) } },
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val icon = item.icon
                if (icon != null) {
                    // Color.Unspecified keeps the source icon's own colours. Only the fallback
                    // star is tinted ArrOrange.
                    Icon(painterResource(icon), null, Modifier.size(16.dp), tint = Color.Unspecified)
                } else {
                    Icon(Icons.Default.Star, null, Modifier.size(16.dp), tint = ArrOrange)
                }
                // The score is shown as the already-formatted string, in bold.
                Text(
                    text = item.score,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
