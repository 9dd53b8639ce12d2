/*
 * Draws the compact request row and the card that request and issue rows share. CompactRequestCard
 * fills SeerrMediaCard's lower slot with the requester and a status chip; SeerrMediaCard lays out
 * an optional poster beside a column whose first line is the title from title(), followed by
 * whatever the caller passes as content. title() is the one place that picks a title from movie or
 * TV details.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.requested_by
import com.ixdavo.arrmatey.ui.components.PosterItem
import com.ixdavo.arrmatey.ui.screens.requests.StatusChip
import com.ixdavo.arrmatey.ui.screens.requests.UserInfoRow
import com.ixdavo.arrmatey.utils.mokoString

/** One request in a list: the title's poster and name, who asked for it and how it stands. */
@Composable
fun CompactRequestCard(requestPackage: MediaRequestPackage, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val request = requestPackage.request
    SeerrMediaCard(requestPackage.details, onClick, modifier) {
        // No requester means no user row; the shown name falls back from display name to username
        // to an empty string.
        request.requestedBy?.let {
            UserInfoRow(mokoString(MR.strings.requested_by), it.displayName ?: it.username.orEmpty(), it.avatar)
        }
        StatusChip(request, Modifier)
    }
}

/** The card that request and issue rows share: the poster, the title, then [content]. */
@Composable
internal fun SeerrMediaCard(
    details: RequestMediaDetails?,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The card always takes the full width, whatever modifier the caller passes.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null details leave out the poster, and the column's weight of 1 then lets the text
            // take the whole row.
            if (details != null) PosterItem(details, modifier = Modifier.width(56.dp), showOverlays = false)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The title is still drawn when details are null; title() then returns an empty
                // string.
                Text(
                    text = details.title(),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The caller's rows go below the title, 6 dp apart.
                content()
            }
        }
    }
}

/**
 * A movie gives its title and a TV show its name; null details, or a missing field, end as an
 * empty string through orEmpty().
 */
internal fun RequestMediaDetails?.title(): String = when (this) {
    is MovieDetails -> title
    is TvDetails -> name
    null -> null
}.orEmpty()
