/*
 * Draws one episode as a vertical card, merging data from up to four sources that an
 * EpisodeWrapper carries: the arr, seerr, media-server and bazarr episodes. EpisodeRow picks each
 * shown value by a fixed fallback order across those sources. It then lays out, in order, a title
 * line, a one-line info line, an optional thumbnail with overview, an optional subtitles row and
 * an action row. The action row is handed to EpisodeActions, which gets the same callbacks and
 * shows only the buttons whose inputs are present. User actions leave these composables only
 * through the passed callbacks.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.model.EpisodeWrapper
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.theme.ArrGreen
import com.ixdavo.arrmatey.ui.components.bazarr.EpisodeSubtitlesRow
import com.ixdavo.arrmatey.ui.theme.ArrLightPurple
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.format
import com.ixdavo.arrmatey.utils.formatMinutesAsRuntime
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.rememberRemoteImageData
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.unaired
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Callers that pass neither onClick nor onLongClick get a row that cannot be clicked. isSearching
 * is used only to disable the monitor button in EpisodeActions. A non-null type overrides the
 * media server's own type.
 */
@Composable
fun EpisodeRow(
    wrapper: EpisodeWrapper,
    modifier: Modifier = Modifier,
    isSearching: (Long) -> Boolean,
    onToggleMonitor: (Long) -> Unit,
    onDetails: (Episode) -> Unit,
    onSearch: (Long) -> Unit,
    onLongClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    showSubtitles: Boolean = false,
    isWatched: Boolean = false,
    playUrl: String? = null,
    type: MediaServerType? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onPlay: ((String) -> Unit)? = null,
    onDeleteFile: (() -> Unit)? = null,
) {
    val arrEpisode = wrapper.arrEpisode
    val seerrEpisode = wrapper.seerrEpisode
    val mediaServerEpisode = wrapper.mediaServerEpisode
    val bazarrEpisode = wrapper.bazarrEpisode
    val activityProgress = wrapper.activityProgress

    val resolvedArrEpisode = wrapper.arrEpisode
    // An explicit type wins over the media-server episode's serverType. If both are null, the play
    // icon falls back to the theme's primary colour.
    val resolvedType = type ?: mediaServerEpisode?.serverType

    // The Elvis chain skips only nulls, not blanks. So if seerr gives an empty stillPath, the
    // chain stops there, takeIf turns it into null, and no thumbnail is shown even when the arr or
    // media-server episode has an image.
    val card = (seerrEpisode?.stillPath
        ?: arrEpisode?.images?.firstOrNull()?.remoteUrl
        ?: mediaServerEpisode?.stillUrl
        ?: mediaServerEpisode?.posterUrl)
        .takeIf { !it.isNullOrBlank() }

    // Same rule as card, with the arr overview first. A blank arr overview hides a non-blank seerr
    // or media-server summary and leaves overview null.
    val overview = (arrEpisode?.overview
        ?: seerrEpisode?.overview
        ?: mediaServerEpisode?.summary)
        .takeIf { !it.isNullOrBlank() }

    val showImageRow = card != null
    // A delete callback alone does not make the action row appear, because EpisodeActions only
    // draws the delete button inside the arr-episode branch.
    val hasActions = resolvedArrEpisode != null || (playUrl != null && onPlay != null) || onCheckedChange != null
    val showBazarrRow = showSubtitles && bazarrEpisode != null

    // combinedClickable needs a non-null onClick, so an empty lambda stands in when only a
    // long-click handler is given. With both null, clicks are switched off through enabled.
    Column(
        modifier = modifier
            .padding(vertical = 4.dp)
            .combinedClickable(
                enabled = onClick != null || onLongClick != null,
                onClick = onClick ?: {},
                onLongClick = onLongClick,
            ),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            val annotatedTitle = buildAnnotatedString {
                withStyle(SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )) {
                    // The episode number is always printed, even when no source gives a title, so
                    // the title line never ends up empty.
                    append("${wrapper.episodeNumber}. ")
                }
                withStyle(SpanStyle(
                    fontWeight = FontWeight.SemiBold
                )) {
                    // The first source that exists decides the title, even if its title is
                    // missing: an arr episode with a null title shows "Unknown", and the trailing
                    // Elvis turns any other null into an empty string rather than trying the next
                    // source.
                    append(when {
                        arrEpisode != null -> arrEpisode.title ?: "Unknown"
                        seerrEpisode != null -> seerrEpisode.name
                        mediaServerEpisode != null -> mediaServerEpisode.title
                        else -> null
                    } ?: "")
                }
            }
            // fill = false lets the title shrink to its own text. SpaceBetween then pushes the
            // finale badge to the far end, while a long title can still take the rest of the width
            // and wrap to two lines.
            Text(
                text = annotatedTitle,
                modifier = Modifier.weight(1f, fill = false),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // The finale badge comes only from the arr episode. The lambda's type name hides the
            // function parameter of the same name inside this block.
            arrEpisode?.finaleType?.let { type ->
                Surface(
                    shape = MaterialTheme.shapes.extraSmall,
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                ) {
                    FinaleBadge(type)
                }
            }
        }

        // Only dates of today or later, in the device's time zone, survive this filter. A show
        // airing tomorrow keeps its date; one that aired yesterday, or has no date, gives null
        // here.
        val airDate = wrapper.airDate
            .takeIf { it != null && it >= Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date }

        // The first matching case sets the italic status label and its colour. An active download
        // with progress text comes first, then the file's quality name, then "unaired" for a
        // future date, then "missing" for any arr episode. For example, an arr episode with no
        // file shows "unaired" if it airs next week and "missing" if it aired last month.
        val (infoPrimaryLabel, infoPrimaryColor) = when {
            wrapper.isActive && activityProgress != null -> activityProgress to ArrLightPurple
            arrEpisode?.episodeFile?.quality?.quality?.name != null ->
                arrEpisode?.episodeFile?.quality?.quality?.name!! to MaterialTheme.colorScheme.tertiary
            airDate != null -> mokoString(MR.strings.unaired) to MaterialTheme.colorScheme.secondary
            resolvedArrEpisode != null -> mokoString(MR.strings.missing) to MaterialTheme.colorScheme.error
            else -> null to Color.Unspecified
        }
        // A size appears only when the arr episode has a file that reports a size.
        val infoSecondaryLabel = resolvedArrEpisode?.episodeFile?.size?.bytesAsFileSizeString()
        // The arr episode's own UTC formatting is preferred. Otherwise the wrapper's unfiltered
        // airDate is used, so past dates still show here even though the status filter above drops
        // them.
        val infoTertiaryLabel = arrEpisode?.formatAirDateUtc() ?: wrapper.airDate?.format("MMM d, yyyy")

        // Each later segment checks the builder's current length before adding " • ". For example,
        // with no status and no size, the date starts the line with no leading separator.
        val infoText = buildAnnotatedString {
            infoPrimaryLabel?.let {
                withStyle(SpanStyle(color = infoPrimaryColor, fontStyle = FontStyle.Italic)) {
                    append(it)
                }
            }
            infoSecondaryLabel?.let {
                if (length > 0) append(" • ")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                    append(it)
                }
            }
            infoTertiaryLabel?.let {
                if (length > 0) append(" • ")
                // The highlight compares the wrapper's date with today's local date, not the text
                // actually shown. So it can disagree with a date string that came from the arr
                // episode's UTC formatting.
                val isAirDateToday = wrapper.airDate ==
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                withStyle(SpanStyle(
                    color = if (isAirDateToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = if (isAirDateToday) FontWeight.Medium else FontWeight.Normal
                )) {
                    append(it)
                }
            }
            // Runtime minutes from the arr episode are always the last segment.
            resolvedArrEpisode?.runtime?.formatMinutesAsRuntime()?.let {
                if (length > 0) append(" • ")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                    append(it)
                }
            }
        }

        // The info line is left out entirely when all four parts are null.
        if (infoText.isNotEmpty()) {
            Text(
                text = infoText,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // With a thumbnail, the overview sits to its right; without one, it spans the full width
        // below the info line instead.
        if (showImageRow) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // At 72dp tall and a 16:9 ratio, the frame is 128dp wide. The background colour
                // shows while the image loads or if it fails.
                Box(
                    modifier = Modifier
                        .height(72.dp)
                    .aspectRatio(16f / 9f)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                if (card != null) {
                    AsyncImage(
                        model = rememberRemoteImageData(card),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }

                    // The watched tick is drawn on top of the image in the top-right corner, on a
                    // dark translucent circle so it stays visible over any still.
                    if (isWatched) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .size(18.dp)
                                .background(Color.Black.copy(alpha = 0.6f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "Watched",
                                modifier = Modifier.size(14.dp),
                                tint = ArrGreen,
                            )
                        }
                    }
                }

                // weight(1f) gives the overview all the width left after the fixed-size thumbnail.
                if (overview != null) {
                    Text(
                        text = overview,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 4,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        } else if (overview != null) {
            Text(
                text = overview,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The let is needed because showBazarrRow is a separate value, so checking it does not
        // smart-cast bazarrEpisode to non-null.
        if (showBazarrRow) {
            bazarrEpisode?.let {
                EpisodeSubtitlesRow(
                    episode = it,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        if (hasActions) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The watched flag doubles as the checkbox state. The resolved type only sets the
                // play icon's tint.
                EpisodeActions(
                    episode = resolvedArrEpisode,
                    isSelected = isWatched,
                    type = resolvedType,
                    playUrl = playUrl,
                    isSearching = isSearching,
                    onPlay = onPlay,
                    onCheckedChange = onCheckedChange,
                    onSearch = onSearch,
                    onToggleMonitor = onToggleMonitor,
                    onDetails = onDetails,
                    onDeleteFile = onDeleteFile,
                )
            }
        }

    }
}

/**
 * Being a RowScope extension lets every button use weight(1f), so the buttons shown split the row
 * equally. For example, an arr episode with no play, checkbox or delete callbacks gets three
 * buttons, each a third of the width. Button order is play, checkbox, search, monitor, details,
 * delete.
 */
@Composable
fun RowScope.EpisodeActions(
    episode: Episode?,
    isSelected: Boolean,
    type: MediaServerType?,
    playUrl: String?,
    isSearching: (Long) -> Boolean,
    onPlay: ((String) -> Unit)?,
    onCheckedChange: ((Boolean) -> Unit)?,
    onSearch: (Long) -> Unit,
    onToggleMonitor: (Long) -> Unit,
    onDetails: (Episode) -> Unit,
    onDeleteFile: (() -> Unit)? = null,
) {
    // Play needs both a URL and a callback. The callback receives the URL, and the icon takes the
    // server's brand colour when a type is known.
    playUrl?.let { url ->
        onPlay?.let { callback ->
            IconButton(
                onClick = { callback(url) },
                modifier = Modifier.weight(1f),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
                )
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "Play",
                    modifier = Modifier.size(20.dp),
                    tint = type?.brandColor ?: MaterialTheme.colorScheme.primary,
                )
            }
        }
    }

    // The click sends the opposite of isSelected and does not change anything locally. The
    // checkbox only changes once the caller passes the new value back in.
    onCheckedChange?.let { callback ->
        IconButton(
            onClick = { callback(!isSelected) },
            modifier = Modifier.weight(1f),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
        ) {
            CheckboxIcon(isSelected)
        }
    }

    // Search, monitor, details and delete exist only for arr episodes, since they need its id or
    // the Episode itself. Searching does not disable the search button, only the monitor button.
    episode?.let { ep ->
        IconButton(
            onClick = { onSearch(ep.id) },
            modifier = Modifier.weight(1f),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
        ) {
            SearchIcon()
        }

        // The monitor button shows the episode's monitoring and is off while a search for its
        // id runs.
        val monitored = ep.monitored
        // isSearching is checked on each recomposition, so the button turns back on once the
        // caller reports the search as finished.
        IconButton(
            onClick = { onToggleMonitor(ep.id) },
            enabled = !isSearching(ep.id),
            modifier = Modifier.weight(1f),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
        ) {
            MonitorIcon(monitored)
        }

        // Details receives the whole Episode rather than its id, unlike search and monitor.
        IconButton(
            onClick = { onDetails(ep) },
            modifier = Modifier.weight(1f),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
        ) {
            DetailsIcon()
        }

        // The episode's file, when it has one, is deleted once the caller's dialog confirms it.
        onDeleteFile?.let { delete ->
            IconButton(
                onClick = delete,
                modifier = Modifier.weight(1f),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
                )
            ) {
                // Unlike the hard-coded "Play" and "Watched" labels, this label comes from the
                // shared string resources.
                Icon(Icons.Filled.Delete, contentDescription = mokoString(MR.strings.delete), modifier = Modifier.size(20.dp))
            }
        }
    }
}
