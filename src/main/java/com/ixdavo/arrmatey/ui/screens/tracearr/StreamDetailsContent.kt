/*
 * Renders one stream session as a clickable card row, with a thumbnail box on the left and a text
 * column on the right. The column holds a media-type label, a title, an episode or track line, and
 * a progress bar with a percent. The caller supplies both the fraction and the percent, so they
 * are drawn independently and never recomputed from each other here. Theme colors are read once at
 * the top and reused across the nested composables.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.theme.TracearrBlue
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.rememberRemoteImageData
import kotlin.collections.joinToString
import com.ixdavo.arrmatey.shared.episode
import com.ixdavo.arrmatey.shared.media
import com.ixdavo.arrmatey.shared.movie_singular
import com.ixdavo.arrmatey.shared.track
import com.ixdavo.arrmatey.shared.unknown

/**
 * This is an extension on ColumnScope, so it can only be placed inside a Column. progress goes
 * straight to the indicator, which expects 0 to 1, while percent is printed as given with a
 * percent sign.
 */
@Composable
internal fun ColumnScope.StreamDetailsContent(
    onClick: (TracearrStreamSession, String?) -> Unit,
    session: TracearrStreamSession,
    progress: Float,
    percent: Int
) {
    val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
    val surfaceContainerHighest = MaterialTheme.colorScheme.surfaceContainerHighest
    val surface = MaterialTheme.colorScheme.surface
    val mediaType = session.mediaType
    val year = session.year
    val title = session.mediaTitle
    val episode = session.episodeNumber
    val season = session.seasonNumber

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(session, null) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(70.dp)
                .aspectRatio(
                    ratio = session.mediaType
                        ?.let { if (it == TracearrMediaType.Track) AspectRatio.Cover.ratio else AspectRatio.Poster.ratio }
                        ?: 0.675f
                )
                .clip(RoundedCornerShape(8.dp))
                .background(surfaceContainerHighest),
            contentAlignment = Alignment.Center
        ) {
            // posterUrl wins whenever it is non-null, even when empty. In that case the check
            // below leaves the box blank rather than falling back to thumbPath.
            val thumb = session.posterUrl ?: session.thumbPath

            // Only absolute http or https URLs are loaded. Relative paths or empty values leave
            // just the background color showing.
            if (!thumb.isNullOrEmpty() && (thumb.startsWith("http://") || thumb.startsWith("https://"))) {
                AsyncImage(
                    model = rememberRemoteImageData(thumb),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Known types map to localized strings. Any other non-null type shows its enum name,
            // and null shows the generic media string.
            val label = when (mediaType) {
                TracearrMediaType.Episode -> mokoString(MR.strings.episode)
                TracearrMediaType.Movie -> mokoString(MR.strings.movie_singular)
                TracearrMediaType.Track -> mokoString(MR.strings.track)
                else -> mediaType?.name ?: mokoString(MR.strings.media)
            }

            // The year goes through toInt, so 2019 becomes " · 2019". With no year the label
            // stands alone.
            val yearSuffix =
                if(year != null) " \u00b7 " + year.toInt() else  ""
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only movies get the film icon; episodes, tracks and unknown types all use the TV
                // icon.
                Icon(
                    if (mediaType == TracearrMediaType.Movie) Icons.Default.Movie else Icons.Default.Tv,
                    null,
                    modifier = Modifier.size(14.dp),
                    tint = onSurfaceVariant
                )
                Text(
                    "$label$yearSuffix",
                    style = MaterialTheme.typography.labelSmall,
                    color = onSurfaceVariant
                )
            }

            // The parent series title is preferred, then the show title, then the media title. An
            // episode therefore shows the series name in bold and its own title on the line below.
            Text(
                session.grandparentTitle ?: session.showTitle ?: session.mediaTitle
                ?: mokoString(MR.strings.unknown),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Bold
            )
            // The episode format also applies to any type that has both a season and an episode
            // number.
            val epText = if (
                mediaType == TracearrMediaType.Episode || (season != null && episode != null)
            ) {
                // Numbers under 10 are zero-padded, so season 3 episode 12 becomes "S03 E12". A
                // missing number shows "00".
                val s = season?.toInt()?.let { if (it < 10) "0$it" else it.toString() } ?: "00"
                val e = episode?.toInt()?.let { if (it < 10) "0$it" else it.toString() } ?: "00"
                "S$s E$e \u00b7 ${title.orEmpty()}"
            } else if (mediaType == TracearrMediaType.Movie) {
                title.orEmpty()
            } else {
                // Tracks and other types join artist, album and title with a middle dot, skipping
                // nulls. If all three are null the string is empty, and the line below is hidden.
                listOfNotNull(session.artistName, session.albumName, title).joinToString(" \u00b7 ")
            }

            // Blank text is skipped entirely, so a movie without a title draws no line at all.
            if (epText.isNotBlank()) Text(
                epText,
                style = MaterialTheme.typography.bodySmall,
                color = onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(Modifier.height(4.dp))
            // Progress bar + percentage
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The lambda form lets the indicator read progress when it draws.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    color = TracearrBlue,
                    trackColor = surface
                )
                Text(
                    "$percent%",
                    style = MaterialTheme.typography.labelSmall,
                    color = onSurfaceVariant
                )
            }
        }
    }
}
