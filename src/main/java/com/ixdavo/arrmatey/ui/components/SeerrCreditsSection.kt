/*
 * Renders a title's cast and crew as two horizontally scrolling rows of person cards.
 * SeerrCreditsSection first collapses the credit entries that share a person id into one entry
 * each, then renders every entry with CastCrewItem. CastCrewItem stacks a PersonProfileImage above
 * the name and a role line. PersonProfileImage draws a person icon beneath an image loaded from
 * the given path. Tapping a card passes that person's id to onNavigate, and both merged lists are
 * cached with remember so they are rebuilt only when credits changes.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.seerr.api.model.CastMember
import com.ixdavo.arrmatey.seerr.api.model.Credits
import com.ixdavo.arrmatey.seerr.api.model.CrewMember
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cast
import com.ixdavo.arrmatey.shared.crew
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.ui.helpers.rememberRemoteImageData

/**
 * Shows one fixed-width card. The character line holds a cast role or a crew job. Modifier has no
 * default, so each caller must supply one, and that is how the click handler reaches the card.
 */
@Composable
fun CastCrewItem(
    profilePath: String?,
    name: String,
    character: String,
    modifier: Modifier,
) {

    // The caller's modifier comes first in the chain, so its click area covers the whole 132dp
    // card.
    ContainerCard(
        modifier = modifier
            .width(132.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
        shape = MaterialTheme.shapes.large,
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.7f),
        ),
        paddingValues = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uses the image's defaults, a 76dp square with the medium shape.
        PersonProfileImage(path = profilePath)
        Text(
            text = name,
            fontWeight = FontWeight.Bold,
        )
        Text(text = character)
    }
}

/**
 * Icon and image share one Box, and the image is drawn second, so it sits on top. For the default
 * 76dp size the icon is half of that, 38dp.
 */
@Composable
fun PersonProfileImage(
    path: String?,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    size: Dp = 76.dp,
) {

    // The Box is clipped before the background is drawn, so the fill takes the given shape even
    // though RectangleShape is passed.
    Box(
        modifier = modifier
            .size(size = size)
            .clip(shape)
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHighest,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Placeholder icon, covered by the image once it loads
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = null,
            modifier = Modifier.size(size * 0.5f),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        )
        // Crop fills the whole square. The image is clipped to the same shape so it lines up with
        // the clipped Box behind it.
        AsyncImage(
            model = rememberRemoteImageData(path),
            contentDescription = null,
            modifier = Modifier
                .size(size = size)
                .clip(shape = shape),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Builds one merged list for cast and one for crew. Each list gets a titled LazyRow only when it
 * is not empty.
 */
@Composable
fun SeerrCreditsSection(
    credits: Credits,
    modifier: Modifier = Modifier,
    onNavigate: (Long) -> Unit,
) {
    // Merge cast entries of the same person, joining their distinct characters
    val castList = remember(credits) {
        // Entries are grouped by person id, so each person gets one card and people sharing a
        // name stay apart. groupBy keeps the order in which each id first appears.
        credits.cast
            .groupBy { it.id }
            .values.map { castMembers ->
                val firstItem = castMembers.first()
                // Trimming, dropping blanks and a set remove repeats while keeping first-seen
                // order. For example, " Bob ", "Bob", "" and "Alice" become "Bob/Alice". If every
                // role is blank, the result is empty and ifEmpty falls back to the first entry's
                // raw character.
                val mergedCharacter = castMembers
                    .map { it.character.trim() }
                    .filter { it.isNotEmpty() }
                    .toSet().toList()
                    .joinToString(separator = "/")
                // Takes the first non-null path in list order, so a later entry's photo is used
                // when the first entry has none.
                val profilePath = castMembers.firstNotNullOfOrNull { it.profilePath }
                // Every other field, including name and id, comes from the person's first entry.
                firstItem.copy(
                    character = mergedCharacter.ifEmpty { firstItem.character },
                    profilePath = profilePath ?: firstItem.profilePath,
            ) }
    }
    // Merge crew entries of the same person, joining their distinct jobs
    val crewList = remember(credits) {
        // Works the same way as the cast merge, with job in place of character. For example,
        // "Director", "Writer" and "Director" become "Director/Writer".
        credits.crew
            .groupBy { it.id }
            .values.map { crewMembers ->
            val firstItem = crewMembers.first()
            val mergedJob = crewMembers
                .map { it.job.trim() }
                .filter { it.isNotEmpty() }
                .toSet().toList()
                .joinToString(separator = "/")
            val profilePath = crewMembers.firstNotNullOfOrNull { it.profilePath }
            firstItem.copy(
                job = mergedJob.ifEmpty { firstItem.job },
                profilePath = profilePath ?: firstItem.profilePath,
            ) }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty cast list leaves out both the title and the row. If both lists are empty, the
        // outer Column shows nothing.
        if (castList.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = mokoString(MR.strings.cast),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Content padding of 24dp matches the title's padding, so the first card lines up
                // under the heading.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each card sends the merged entry's id, which is the person id used for
                    // grouping.
                    items(castList) { item ->
                        CastCrewItem(
                            profilePath = item.profilePath,
                            name = item.name,
                            character = item.character,
                            modifier = Modifier.clickable { onNavigate(item.id) }
                        )
                    }
                }
            }
        }

        // The crew block mirrors the cast block and is left out when there is no crew.
        if (crewList.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = mokoString(MR.strings.crew),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The merged job string goes into the character slot of the shared card.
                    items(crewList) { item ->
                        CastCrewItem(
                            profilePath = item.profilePath,
                            name = item.name,
                            character = item.job,
                            modifier = Modifier.clickable { onNavigate(item.id) }
                        )
                    }
                }
            }
        }
    }
}
