/*
 * Lays out a person's header as a row: a poster image on the left, sized by window class, and a
 * column of text lines on the right. Only the name is always drawn. The department, dates and
 * birthplace lines are each dropped when their field is null, so a sparse profile gives a shorter
 * column rather than blank lines.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.seerr.api.model.tmdbPosterUrl
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.known_for
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The head of a person's page: the profile picture beside the name, what they are known for,
 * birth (and death) dates and place. The picture is larger on an expanded window.
 */
@Composable
fun PersonDetailsHeader(
    details: PersonDetails,
    credits: PersonCredits?,
    modifier: Modifier,
    isCompact: Boolean,
    isExpanded: Boolean,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // The width is 160dp on expanded windows and 110dp otherwise. When `tmdbPosterUrl` yields
        // null, an empty string is passed to `BasePosterItem` instead.
        BasePosterItem(media = tmdbPosterUrl(details.profilePath) ?: "", modifier = Modifier.width(if (isExpanded) 160.dp else 110.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(details.name, style = MaterialTheme.typography.headlineSmall)
            details.knownForDepartment?.let {
                Text("${mokoString(MR.strings.known_for)}: $it", style = MaterialTheme.typography.bodyMedium)
            }
            // Joins whichever dates exist with an en dash. Birthday A and deathday B give "A – B".
            // A single date shows alone with no dash. With neither, `takeIf` turns the empty list
            // into null, so no `Text` is emitted.
            listOfNotNull(details.birthday, details.deathday).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(" \u2013 "), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            details.placeOfBirth?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
