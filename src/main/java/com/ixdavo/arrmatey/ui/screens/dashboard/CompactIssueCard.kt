/*
 * Renders one issue row by passing its media details and click handler to SeerrMediaCard, which
 * draws the poster and title, then filling the card's lower slot with a summary line, the reporter
 * and a status chip.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.opened_by
import com.ixdavo.arrmatey.ui.screens.requests.IssueStatusChip
import com.ixdavo.arrmatey.ui.screens.requests.UserInfoRow
import com.ixdavo.arrmatey.utils.mokoString

/** One issue in a list: the title it is about, its kind and first comment, who reported it and its status. */
@Composable
fun CompactIssueCard(issue: MediaIssuePackage, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val item = issue.issue
    SeerrMediaCard(issue.details, onClick, modifier) {
        // The issue's numeric type is matched against each entry's value; an unknown number gives
        // null, so the type label is simply left out of the summary line.
        val type = IssueType.entries.firstOrNull { it.value == item.issueType }
        // The first comment is the one with the lowest id; an issue with no comments gives null
        // here.
        val firstComment = item.comments.minByOrNull { it.id }?.message
        // Null parts are dropped before joining, so a known type plus a first comment of "No
        // sound" reads "<type label> · No sound", either part alone shows without the separator,
        // and neither gives an empty line.
        Text(
            text = listOfNotNull(type?.let { mokoString(it.label) }, firstComment).joinToString(" · "),
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // With no reporter the row is skipped; otherwise the name falls back from display name to
        // username to an empty string.
        item.createdBy?.let {
            UserInfoRow(mokoString(MR.strings.opened_by), it.displayName ?: it.username.orEmpty(), it.avatar)
        }
        IssueStatusChip(item, Modifier)
    }
}
