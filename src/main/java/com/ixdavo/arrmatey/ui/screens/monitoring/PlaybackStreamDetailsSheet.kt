/*
 * Shows one playback session in a modal bottom sheet: a header with artwork, title and a decision
 * pill, a session section of label/value rows, a stream section of colored pill rows, and an
 * optional terminate button. The decision text and its two colors are worked out once at the top
 * and reused by the header pill and every stream pill, so they always match. The header and user
 * row call onDismiss before handing off to their navigation callback. Terminating goes through a
 * confirmation dialog kept in local remembered state, and whatever was typed into its field
 * becomes the reason passed to onTerminate.
 */
package com.ixdavo.arrmatey.ui.screens.monitoring

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.monitoring.model.PlaybackMediaType
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamDecision
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.rememberRemoteImageData
import com.ixdavo.arrmatey.shared.active
import com.ixdavo.arrmatey.shared.audio
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.message_optional
import com.ixdavo.arrmatey.shared.terminate
import com.ixdavo.arrmatey.shared.terminate_stream
import com.ixdavo.arrmatey.shared.terminate_stream_dialog_title
import com.ixdavo.arrmatey.shared.bandwidth
import com.ixdavo.arrmatey.shared.container
import com.ixdavo.arrmatey.shared.decision
import com.ixdavo.arrmatey.shared.direct_play
import com.ixdavo.arrmatey.shared.direct_stream
import com.ixdavo.arrmatey.shared.local_network
import com.ixdavo.arrmatey.shared.location
import com.ixdavo.arrmatey.shared.original
import com.ixdavo.arrmatey.shared.paused
import com.ixdavo.arrmatey.shared.player
import com.ixdavo.arrmatey.shared.playing
import com.ixdavo.arrmatey.shared.progress
import com.ixdavo.arrmatey.shared.quality
import com.ixdavo.arrmatey.shared.session
import com.ixdavo.arrmatey.shared.state
import com.ixdavo.arrmatey.shared.stream
import com.ixdavo.arrmatey.shared.transcode
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.shared.user
import com.ixdavo.arrmatey.shared.video

/**
 * Renders the sheet for session. onTmdbClick has no default, so callers must pass it, even as
 * null. The header becomes clickable only when both session.tmdbId and onTmdbClick are non-null.
 * The terminate button appears only when session.canTerminate is true and onTerminate is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackStreamDetailsSheet(
    session: PlaybackStreamSession,
    onDismiss: () -> Unit,
    onTerminate: ((reason: String) -> Unit)? = null,
    onTmdbClick: ((tmdbId: Long, session: PlaybackStreamSession) -> Unit)?,
    onUserClick: ((username: String) -> Unit)? = null
) {
    // skipPartiallyExpanded makes the sheet open fully expanded instead of stopping at a
    // half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dialog visibility and reason text are remembered across recompositions. Cancel does not
    // clear confirmationText, so a reopened dialog still shows the earlier text.
    var showConfirmDialog by remember { mutableStateOf(false) }
    var confirmationText by remember { mutableStateOf("") }

    val isDarkTheme = isSystemInDarkTheme()
    // Either signal counts as transcoding. A session with isTranscoding true but decision
    // DirectPlay is therefore labelled and colored as Transcode.
    val isTranscoding = session.isTranscoding || session.decision == PlaybackStreamDecision.Transcode
    // Transcoding is checked first, so it wins over the decision value. Any other decision value
    // shows its enum name with the first character uppercased.
    val decisionText = when {
        isTranscoding -> mokoString(MR.strings.transcode)
        session.decision == PlaybackStreamDecision.DirectPlay -> mokoString(MR.strings.direct_play)
        session.decision == PlaybackStreamDecision.DirectStream -> mokoString(MR.strings.direct_stream)
        else -> session.decision.name.replaceFirstChar { it.uppercase() }
    }

    // Pill background is one of two colors chosen by isTranscoding. Its alpha is 0.25 in dark
    // theme and 0.15 in light theme.
    val containerColor = when {
        isTranscoding -> Color(0xFFF59E0B).copy(alpha = if (isDarkTheme) 0.25f else 0.15f)
        else -> Color(0xFF4CAF50).copy(alpha = if (isDarkTheme) 0.25f else 0.15f)
    }
    // Text color for the same pills. It has its own light/dark variant rather than an alpha, so it
    // stays opaque on the translucent background.
    val contentColor = when {
        isTranscoding -> if (isDarkTheme) Color(0xFFFBBF24) else Color(0xFFB45309)
        else -> if (isDarkTheme) Color(0xFF81C784) else Color(0xFF2E7D32)
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // The content scrolls vertically so every section stays reachable on short screens. The
        // bottom padding keeps the last row clear of the sheet edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header: poster, title, subtitle and decision pill; opens the TMDB entry when possible
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = session.tmdbId != null && onTmdbClick != null) {
                        // The let repeats the null check on tmdbId so the id can be passed as a
                        // non-null Long. The sheet is dismissed before navigation starts.
                        session.tmdbId?.let { id ->
                            onDismiss()
                            onTmdbClick?.invoke(id, session)
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Width is fixed at 72dp and height follows the aspect ratio: Cover for tracks,
                // Poster for everything else. The box keeps its size and background even when no
                // image loads.
                Box(
                    modifier = Modifier
                        .width(72.dp)
                        .aspectRatio(
                            (if (session.mediaType == PlaybackMediaType.Track) AspectRatio.Cover else AspectRatio.Poster).ratio
                        )
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceContainerHighest),
                    contentAlignment = Alignment.Center
                ) {
                    val posterUrl = session.posterArtwork
                    // A null or blank artwork URL skips the image entirely, leaving only the
                    // placeholder background.
                    if (!posterUrl.isNullOrBlank()) {
                        AsyncImage(
                            model = rememberRemoteImageData(posterUrl),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Long titles wrap up to three lines before being ellipsized.
                    Text(
                        text = session.fullTitle,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Year is preferred; parentTitle is used only when year is null.
                    val subtitle = session.year ?: session.parentTitle
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // Header copy of the decision pill, using the shared colors.
                    Surface(
                        color = containerColor,
                        shape = CircleShape,
                        modifier = Modifier.padding(top = 4.dp)
                    ) {
                        Text(
                            text = decisionText,
                            color = contentColor,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = mokoString(MR.strings.session),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold
                )

                // Name falls back from friendlyName to user to the localized user label; orEmpty
                // turns a null friendlyName into "" so ifEmpty can fall through. Example:
                // friendlyName null and user "" shows the label text.
                val userDisplayName = session.friendlyName.orEmpty().ifEmpty {
                    session.user.ifEmpty { mokoString(MR.strings.user) }
                }
                val userLabel = mokoString(MR.strings.user)
                // The row is clickable only when a callback exists and user is not blank. The raw
                // user value, not the display name, is passed on.
                val onUserRowClick: (() -> Unit)? = if (onUserClick != null && session.user.isNotBlank()) {
                    {
                        onDismiss()
                        onUserClick(session.user)
                    }
                } else {
                    null
                }
                SheetDetailRow(userLabel, userDisplayName, onUserRowClick)

                // Matching is case-insensitive, so "PAUSED" maps to the localized paused text. Any
                // other value such as "buffering" shows as "Buffering", and a null state shows the
                // active text.
                val stateText = when {
                    session.state.equals("paused", ignoreCase = true) -> mokoString(MR.strings.paused)
                    session.state.equals("playing", ignoreCase = true) -> mokoString(MR.strings.playing)
                    else -> session.state?.replaceFirstChar { it.uppercase() } ?: mokoString(MR.strings.active)
                }
                SheetDetailRow(mokoString(MR.strings.state), stateText)

                // Up to three parts are used, with product taking priority over plexClient. Blanks
                // are dropped and duplicates removed before joining. Example: "TV", "TV",
                // "Android" gives "TV • Android"; if nothing remains, the unknown text is shown.
                val playerText = listOfNotNull(session.player, session.product ?: session.plexClient, session.platformName)
                    .filter { it.isNotBlank() }
                    .distinct()
                    .joinToString(" • ")
                    .ifBlank { mokoString(MR.strings.unknown) }
                SheetDetailRow(mokoString(MR.strings.player), playerText)

                // qualityProfile comes first, then source resolution, then the localized original
                // text.
                val qualityText = session.qualityProfile ?: session.sourceVideoResolution ?: mokoString(MR.strings.original)
                SheetDetailRow(mokoString(MR.strings.quality), qualityText)

                // Location is uppercased when present; otherwise the IP address, otherwise the
                // local network text.
                val locationText = session.location?.uppercase() ?: session.ipAddress ?: mokoString(MR.strings.local_network)
                SheetDetailRow(mokoString(MR.strings.location), locationText)

                // progressPercent is multiplied by 100 and truncated by toInt, so 0.457 shows as
                // 45%.
                SheetDetailRow(mokoString(MR.strings.progress), "${(session.progressPercent * 100).toInt()}%")
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = mokoString(MR.strings.stream),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold
                )

                // Same decisionText and colors as the header pill.
                SheetDetailPillRow(mokoString(MR.strings.decision), decisionText, containerColor, contentColor)

                // The transcode codec wins over the source codec, but the resolution always comes
                // from the source. Example: codec "hevc" and resolution "1080" give "Transcode
                // (hevc, 1080)".
                val videoDetails = listOfNotNull(session.transcodeVideoCodec ?: session.sourceVideoCodec, session.sourceVideoResolution)
                    .filter { it.isNotBlank() }
                    .joinToString(", ")
                // With no codec or resolution, the pill shows the decision alone.
                val videoPillText = if (videoDetails.isNotBlank()) {
                    "$decisionText ($videoDetails)"
                } else {
                    decisionText
                }
                SheetDetailPillRow(mokoString(MR.strings.video), videoPillText, containerColor, contentColor)

                // Same scheme as video: transcode audio codec if present, else source codec.
                val audioCodec = session.transcodeAudioCodec ?: session.sourceAudioCodec
                val audioPillText = if (!audioCodec.isNullOrBlank()) {
                    "$decisionText ($audioCodec)"
                } else {
                    decisionText
                }
                SheetDetailPillRow(mokoString(MR.strings.audio), audioPillText, containerColor, contentColor)

                SheetDetailRow(mokoString(MR.strings.container), session.mediaContainer ?: "mp4")

                // Bandwidth is read as kbps. Values of 1000 or more become Mbps with one decimal,
                // formatted in Locale.US so the separator is always a dot: 2500 gives "2.5 Mbps",
                // 1000 gives "1.0 Mbps", 800 gives "800 Kbps", and null gives "-".
                val bandwidthText = session.bandwidth?.let { kbps ->
                    if (kbps >= 1000) {
                        "${String.format(java.util.Locale.US, "%.1f", kbps / 1000f)} Mbps"
                    } else {
                        "$kbps Kbps"
                    }
                } ?: "-"
                SheetDetailRow(mokoString(MR.strings.bandwidth), bandwidthText)
            }

            // Both conditions are needed; the button only opens the dialog and does not terminate
            // anything itself.
            if (session.canTerminate && onTerminate != null) {
                Button(
                    onClick = { showConfirmDialog = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = MaterialTheme.colorScheme.onErrorContainer
                    )
                ) {
                    Text(mokoString(MR.strings.terminate_stream))
                }
            }
        }
    }

    // The dialog is composed alongside the sheet, not inside its content. Confirm passes the typed
    // reason to onTerminate, which may be an empty string, then hides the dialog and dismisses the
    // sheet.
    if (showConfirmDialog) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { showConfirmDialog = false },
            confirmButton = {
                androidx.compose.material3.TextButton(
                    onClick = {
                        onTerminate?.invoke(confirmationText)
                        showConfirmDialog = false
                        onDismiss()
                    }
                ) {
                    Text(mokoString(MR.strings.terminate))
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(
                    onClick = { showConfirmDialog = false }
                ) {
                    Text(mokoString(MR.strings.cancel))
                }
            },
            title = {
                Text(mokoString(MR.strings.terminate_stream_dialog_title), fontWeight = FontWeight.Bold)
            },
            text = {
                androidx.compose.material3.OutlinedTextField(
                    value = confirmationText,
                    onValueChange = { confirmationText = it },
                    singleLine = true,
                    placeholder = { Text(mokoString(MR.strings.message_optional)) }
                )
            }
        )
    }
}

/**
 * Label/value row whose value is drawn as a circular pill in the given colors. It uses the same
 * 96dp label width as SheetDetailRow so both row kinds line up in one column.
 */
@Composable
fun SheetDetailPillRow(label: String, value: String, containerColor: Color, contentColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.width(96.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The Surface wraps the text, so the pill's width follows the value's length.
        Surface(color = containerColor, shape = CircleShape) {
            Text(
                text = value,
                color = contentColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Plain label/value row. It is interactive only when onClick is non-null.
 */
@Composable
fun SheetDetailRow(label: String, value: String, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.width(96.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The value takes the remaining width after the 96dp label and is ellipsized after two
        // lines.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
