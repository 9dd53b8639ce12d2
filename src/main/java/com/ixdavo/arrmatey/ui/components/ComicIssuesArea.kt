/*
 * Renders a comic volume's issues: a row of volume-level download buttons, then one row per issue
 * showing its number, title, download status, date and three icon buttons. ComicIssuesArea reads
 * the volume's issues and the set of ids with a search running. It gives each ComicIssueRow its
 * own busy flag and callbacks bound to that issue, so the rows keep no state. Every action goes
 * back up through the lambdas, and the caller owns the search set and monitor flags and must
 * recompose with new values.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Radar
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ComicIssue
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.downloaded
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.no_issues
import com.ixdavo.arrmatey.utils.mokoString

@Composable
fun ComicIssueRow(
    issue: ComicIssue,
    searchInProgress: Boolean,
    onToggleMonitor: () -> Unit,
    onSearch: () -> Unit,
    onManualSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An issue counts as downloaded when it has at least one file, and this alone picks the
    // Downloaded or Missing label below.
    val isDownloaded = issue.files.isNotEmpty()

    // The caller's modifier is chained after fillMaxWidth, so it can add to the full-width layout
    // but cannot remove it.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val annotatedText = buildAnnotatedString {
                // Prefers the issue number text and falls back to calculatedIssueNumber converted
                // with toInt, which drops any fraction (a fractional 12.7 shows as "#12 "). With
                // neither value the prefix is empty and is skipped.
                val prefixText = issue.issueNumber
                    ?: issue.calculatedIssueNumber?.toInt()?.toString()
                    ?: ""
                // isNotBlank means a whitespace-only number gets no bold prefix.
                if (prefixText.isNotBlank()) {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        append("#$prefixText ")
                    }
                }
                // Blank titles are skipped, so an issue with neither a number nor a title shows an
                // empty text line.
                issue.title?.takeIf { it.isNotBlank() }?.let { append(it) }
            }
            Text(
                text = annotatedText,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )
            // The Pair holds the label and its color: tertiary for downloaded, error for missing.
            val status = if (isDownloaded) {
                Pair(
                    MR.strings.downloaded.mokoString(),
                    MaterialTheme.colorScheme.tertiary
                )
            } else {
                Pair(
                    MR.strings.missing.mokoString(),
                    MaterialTheme.colorScheme.error
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = status.first,
                    style = MaterialTheme.typography.bodySmall,
                    color = status.second,
                    fontStyle = FontStyle.Italic
                )
                // The date is shown as given, after a bullet separator. With no date, the status
                // text stands alone.
                issue.date?.let {
                    Text(
                        text = " • $it",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
        // Manual search is enabled only for monitored issues, and it stays enabled while an
        // automatic search for the issue is running.
        IconButton(
            onClick = onManualSearch,
            modifier = Modifier
                .size(24.dp),
            enabled = issue.monitored
        ) { Icon(Icons.Default.Search, "") }
        // Automatic search is disabled while one is already running for this issue, and a spinner
        // replaces the radar icon during that time.
        IconButton(
            onClick = onSearch,
            modifier = Modifier
                .size(24.dp),
            enabled = issue.monitored && !searchInProgress
        ) {
            if (searchInProgress) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Icon(Icons.Default.Radar, "")
            }
        }
        // The monitor toggle is always enabled, so an unmonitored issue can be monitored again. A
        // filled bookmark marks a monitored issue.
        IconButton(
            onClick = onToggleMonitor,
            modifier = Modifier
                .size(24.dp)
        ) {
            Icon(
                if (issue.monitored) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
                ""
            )
        }
    }
}

@Composable
fun ComicIssuesArea(
    volume: ComicVolume,
    searchInProgress: Set<Long>,
    modifier: Modifier,
    onToggleIssueMonitor: (ComicIssue) -> Unit = {},
    onIssueSearch: (Long) -> Unit,
    onVolumeSearch: () -> Unit,
    onIssueManualSearch: (Long) -> Unit,
    onVolumeManualSearch: () -> Unit,
) {
    val issues = volume.issues

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The volume's busy flag is looked up in the same set as the issue ids, and a null volume
        // id is looked up as 0L.
        ReleaseDownloadButtons(
            onVolumeManualSearch,
            volume.monitored,
            onVolumeSearch,
            Modifier.fillMaxWidth().padding(bottom = 12.dp),
            searchInProgress.contains(volume.id ?: 0L),
        )
        // For an empty list only this message shows, because the forEach below then draws nothing.
        if (issues.isEmpty()) {
            Text(
                text = MR.strings.no_issues.mokoString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                textAlign = TextAlign.Center
            )
        }

        issues.forEach {
            // Null ids become 0L, so all issues without an id share one entry in searchInProgress
            // and pass 0L to the search callbacks.
            val issueId = it.id ?: 0L
            ComicIssueRow(
                issue = it,
                searchInProgress = searchInProgress.contains(issueId),
                onToggleMonitor = { onToggleIssueMonitor(it) },
                onSearch = { onIssueSearch(issueId) },
                onManualSearch = { onIssueManualSearch(issueId) },
            )
            // A divider follows every row, including the last one.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 4.dp)
            )
        }
    }
}
