/*
 * Renders one track as a row: a numbered title, a subtitle with duration and file or audio status,
 * and a trailing badge. The file comes from the track itself, or else from the passed file. Two
 * strings are derived from its media info and cached until that info changes. The subtitle shows
 * the full audio string, and the badge shows the short codec-plus-bits string or a warning icon
 * when neither is known.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.no_media_info
import com.ixdavo.arrmatey.utils.mokoString

import com.ixdavo.arrmatey.utils.formatAsDuration

@Composable
fun TrackRow(track: LidarrTrack, file: LidarrTrackFile?) {
    // The track's own file wins, so the file parameter is only used when the track carries none;
    // both null means the track counts as missing.
    val trackFile = track.trackFile ?: file

    val mediaInfo = trackFile?.mediaInfo
    // Keyed on mediaInfo, so the join and rounding rerun only when a different media info arrives.
    // Absent fields are dropped, so the string may be empty when every field is null.
    val audioInfo = remember(mediaInfo) {
        listOfNotNull(
            mediaInfo?.audioCodec,
            mediaInfo?.audioChannels?.let { channels ->
                val rounded = Math.rint(channels * 10.0) / 10.0
                rounded.toString().let {
                    // ensure at most 1 decimal place
                    if ('.' in it) {
                        val (whole, frac) = it.split('.')
                        // Keeps one fractional digit, so "5.1" stays as is while a longer fraction
                        // is cut to its first digit; a whole value such as 2 already reads "2.0".
                        if (frac.length == 1) it else "$whole.${frac.take(1)}"
                    } else "$it.0"
                }
            },
            mediaInfo?.audioBitrate,
            mediaInfo?.audioSampleRate,
            mediaInfo?.audioBits
        ).joinToString(" - ")
    }
    // Null rather than empty when both codec and bits are absent, which is what switches the
    // trailing slot to the warning icon below.
    val badgeInfo = remember(mediaInfo) {
        listOfNotNull(mediaInfo?.audioCodec, mediaInfo?.audioBits)
            .joinToString(" ")
            .ifEmpty { null }
    }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight makes the text column take all width left over after the badge, so the badge is
        // never squeezed off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                buildAnnotatedString {
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append("${track.absoluteTrackNumber}.")
                    }
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Medium)) {
                        append(track.title)
                    }
                },
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // Order matters: a missing file is reported before missing media info, and only when
            // both exist does the audio string appear, in a non-error color.
            val (subtitleText, subtitleColor) = when {
                trackFile == null -> mokoString(MR.strings.missing) to MaterialTheme.colorScheme.error
                mediaInfo == null -> mokoString(MR.strings.no_media_info) to MaterialTheme.colorScheme.error
                else -> audioInfo to MaterialTheme.colorScheme.tertiary
            }
            Text(
                buildAnnotatedString {
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.secondary)) {
                        append(track.duration.formatAsDuration())
                    }
                    append(" • ")
                    withStyle(
                        style = SpanStyle(
                            color = subtitleColor,
                            fontStyle = FontStyle.Italic
                        )
                    ) {
                        append(subtitleText)
                    }
                },
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The badge depends only on codec and bits. A file whose media info lacks both still shows
        // the warning, even though the subtitle may list other audio fields.
        if (badgeInfo == null) {
            Icon(
                Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.error
            )
        } else {
            Surface(
                shape = MaterialTheme.shapes.extraSmall,
                color = MaterialTheme.colorScheme.primary
            ) {
                Text(badgeInfo)
            }
        }
    }
}
