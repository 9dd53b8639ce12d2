/*
 * Draws the about card for the settings screen. A centred column shows the app icon, name and
 * version, followed by a wrapping row of six assist chips: Slack, GitHub, Discord, Bluesky,
 * documentation and share. The card does no navigation itself. Each chip only invokes the matching
 * callback from the caller, so opening links or a share sheet happens outside. Strings and icons
 * come from the shared moko resources through mokoString and painterResource.
 */
package com.ixdavo.arrmatey.ui.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.app_name
import com.ixdavo.arrmatey.shared.version_label
import com.ixdavo.arrmatey.shared.slack
import com.ixdavo.arrmatey.shared.github
import com.ixdavo.arrmatey.shared.discord
import com.ixdavo.arrmatey.shared.bluesky
import com.ixdavo.arrmatey.shared.documentation
import com.ixdavo.arrmatey.shared.share
import com.ixdavo.arrmatey.shared.ic_baseline_slack
import com.ixdavo.arrmatey.shared.ic_baseline_git_hub
import com.ixdavo.arrmatey.shared.ic_baseline_discord
import com.ixdavo.arrmatey.shared.ic_baseline_bluesky
import com.ixdavo.arrmatey.shared.ic_baseline_book
import com.ixdavo.arrmatey.shared.ic_baseline_share
import com.ixdavo.arrmatey.ui.components.AppIcon
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

/**
 * Each lambda is wired to exactly one chip. onBlueSky lacks the Click suffix but is used the same
 * way as the others. modifier has no default value, so every caller must pass one, and it applies
 * only to the outer card.
 */
@Composable
fun AboutCard(
    onSlackClick: () -> Unit,
    onDiscordClick: () -> Unit,
    onGitHubClick: () -> Unit,
    onDocumentationClick: () -> Unit,
    onBlueSky: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier
) {
    // fillMaxWidth is chained after the caller's modifier, so anything the caller set, such as
    // outer padding, applies first. The container colour replaces the default card colour with the
    // high surface container tone.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        // The 16 dp inner padding and 8 dp spacing separate the icon, the title block and the chip
        // row. Horizontal centring places each of the three in the middle of the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding after size eats into the 72 dp box, so the icon content is drawn in a 72 by
            // 64 dp area, shifted down by 8 dp.
            AppIcon(
                modifier = Modifier
                    .size(72.dp)
                    .padding(top = 8.dp)
            )
            // This inner column wraps its content width. Start alignment therefore lines up the
            // name and version with each other, while the outer column centres the block as a
            // whole.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = mokoString(MR.strings.app_name),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The version shown comes from this string literal, passed as the format argument
                // of version_label, so changing the displayed version means editing it here.
                Text(
                    text = mokoString(MR.strings.version_label, "1.2.1"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // FlowRow needs the experimental layout opt-in. Chips that do not fit move to a new
            // line, each line is centred, and lines get no extra vertical gap.
            @OptIn(ExperimentalLayoutApi::class)
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // All six chips follow one pattern: 4 dp horizontal padding, giving 8 dp between
                // neighbours, an 18 dp leading icon and a labelMedium label. Only the icon, text
                // and callback differ, so new chips should copy this shape.
                AssistChip(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(MR.images.ic_baseline_slack),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                        )
                    },
                    label = {
                        Text(
                            text = mokoString(MR.strings.slack),
                            style = MaterialTheme.typography.labelMedium
                        )
                    },
                    onClick = onSlackClick
                )
                // On-screen order follows these calls, not the parameter list, so GitHub comes
                // second here although onDiscordClick is declared before onGitHubClick.
                AssistChip(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(MR.images.ic_baseline_git_hub),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                        )
                    },
                    label = {
                        Text(
                            text = mokoString(MR.strings.github),
                            style = MaterialTheme.typography.labelMedium
                        )
                    },
                    onClick = onGitHubClick
                )
                // The Discord chip takes the second declared callback but sits third in the row.
                AssistChip(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(MR.images.ic_baseline_discord),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                        )
                    },
                    label = {
                        Text(
                            text = mokoString(MR.strings.discord),
                            style = MaterialTheme.typography.labelMedium
                        )
                    },
                    onClick = onDiscordClick
                )
                // Bluesky uses the onBlueSky callback, the only one without the Click suffix.
                AssistChip(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(MR.images.ic_baseline_bluesky),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                        )
                    },
                    label = {
                        Text(
                            text = mokoString(MR.strings.bluesky),
                            style = MaterialTheme.typography.labelMedium
                        )
                    },
                    onClick = onBlueSky
                )
                // The documentation chip uses the book icon, since its label names the content
                // rather than a service.
                AssistChip(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(MR.images.ic_baseline_book),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                        )
                    },
                    label = {
                        Text(
                            text = mokoString(MR.strings.documentation),
                            style = MaterialTheme.typography.labelMedium
                        )
                    },
                    onClick = onDocumentationClick
                )
                // As the last chip, this is the first one pushed onto a new line when the row runs
                // out of width.
                AssistChip(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(MR.images.ic_baseline_share),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                        )
                    },
                    label = {
                        Text(
                            text = mokoString(MR.strings.share),
                            style = MaterialTheme.typography.labelMedium
                        )
                    },
                    onClick = onShareClick
                )
            }
        }
    }
}
