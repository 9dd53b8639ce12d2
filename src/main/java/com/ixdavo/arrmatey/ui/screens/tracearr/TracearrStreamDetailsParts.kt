package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.utils.rememberRemoteImageData
import java.util.Locale

/** The user's picture, or a person icon when the user has none. */
@Composable
internal fun UserAvatar(url: String?, modifier: Modifier = Modifier) {
    if (url.isNullOrBlank()) {
        Icon(Icons.Filled.Person, contentDescription = null, modifier = modifier)
    } else {
        AsyncImage(
            model = rememberRemoteImageData(url),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier.clip(CircleShape),
        )
    }
}

/** How far the stream is: a bar of [progress] (0 to 1) and [count] as a percentage. */
@Composable
internal fun RatingSection(progress: Float, count: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.weight(1f).height(4.dp).clip(CircleShape))
        Text("$count%", style = MaterialTheme.typography.labelSmall)
    }
}

/** A label and its value on one line. */
@Composable
internal fun TextLabel(label: String, value: String, modifier: Modifier = Modifier) {
    DetailRow(label = label, value = value)
}

/** A label with the source's value and the stream's, under the columns of [DetailHeaderRow]; a changed value is highlighted. */
@Composable
internal fun DetailComparisonRow(label: String, originalValue: String, currentValue: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.weight(1f))
        Text(originalValue, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
        Text(
            currentValue,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = if (currentValue != originalValue) FontWeight.SemiBold else FontWeight.Normal,
            color = if (currentValue != originalValue) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f),
        )
    }
}

/** A playback position in milliseconds as h:mm:ss, or m:ss under an hour. */
internal fun formatPlaybackMs(ms: Long): String {
    val seconds = ms.coerceAtLeast(0) / 1000
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
}

/** A bitrate in kbps: Mbps with one decimal from 1000 kbps up. */
internal fun formatBitrate(kbps: Double): String =
    if (kbps >= 1000) "${String.format(Locale.US, "%.1f", kbps / 1000)} Mbps" else "${kbps.toInt()} kbps"

/** The stream section of the details: container and bitrate. */
@Composable
internal fun StreamDetailsInfo(session: TracearrStreamSession) = TracearrDeviceIconLambda1(session, 3.toByte()).invoke(currentComposer, 0)

/** The video section of the details: source against stream. */
@Composable
internal fun VideoDetailsInfo(session: TracearrStreamSession) = TracearrDeviceIconLambda1(session, 4.toByte()).invoke(currentComposer, 0)

/** The audio section of the details: source against stream. */
@Composable
internal fun AudioDetailsInfo(session: TracearrStreamSession) = TracearrDeviceIconLambda1(session, 5.toByte()).invoke(currentComposer, 0)
