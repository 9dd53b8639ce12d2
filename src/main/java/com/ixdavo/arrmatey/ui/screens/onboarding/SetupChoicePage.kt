/*
 * Lays out the onboarding setup choice page as three cards inside the shared onboarding page
 * layout, each wired to one of the caller's callbacks. The first and last cards are tapped as a
 * whole. The middle card takes no taps itself and carries two buttons instead, one to import a
 * backup file and one to scan a QR code. SetupChoiceCard builds the same title and description
 * body for both kinds of card and only changes whether the card takes clicks.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.import_data
import com.ixdavo.arrmatey.shared.onboarding_choice_backup_desc
import com.ixdavo.arrmatey.shared.onboarding_choice_backup_title
import com.ixdavo.arrmatey.shared.onboarding_choice_fresh_desc
import com.ixdavo.arrmatey.shared.onboarding_choice_fresh_title
import com.ixdavo.arrmatey.shared.onboarding_choice_skip_desc
import com.ixdavo.arrmatey.shared.onboarding_choice_skip_title
import com.ixdavo.arrmatey.shared.onboarding_setup_choice_subtitle
import com.ixdavo.arrmatey.shared.onboarding_setup_choice_title
import com.ixdavo.arrmatey.shared.scan_qr_code
import com.ixdavo.arrmatey.utils.mokoString

/** How to set up: add services by hand, restore a backup (file or QR code), or skip for now. */
@Composable
fun SetupChoicePage(
    onManualSetup: () -> Unit,
    onImportFile: () -> Unit,
    onScanQr: () -> Unit,
    onSkipSetup: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OnboardingPageLayout(
        title = MR.strings.onboarding_setup_choice_title.mokoString(),
        subtitle = MR.strings.onboarding_setup_choice_subtitle.mokoString(),
        modifier = modifier,
    ) {
        SetupChoiceCard(
            MR.strings.onboarding_choice_fresh_title.mokoString(),
            MR.strings.onboarding_choice_fresh_desc.mokoString(),
            onClick = onManualSetup,
        )
        // No onClick is given here, so this card is built without a click handler and its two
        // buttons below are the only parts that react to taps.
        SetupChoiceCard(
            MR.strings.onboarding_choice_backup_title.mokoString(),
            MR.strings.onboarding_choice_backup_desc.mokoString(),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onImportFile) { Text(MR.strings.import_data.mokoString()) }
                OutlinedButton(onClick = onScanQr) { Text(MR.strings.scan_qr_code.mokoString()) }
            }
        }
        SetupChoiceCard(
            MR.strings.onboarding_choice_skip_title.mokoString(),
            MR.strings.onboarding_choice_skip_desc.mokoString(),
            onClick = onSkipSetup,
        )
    }
}

@Composable
private fun SetupChoiceCard(
    title: String,
    description: String,
    onClick: (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
) {
    // The body is built once as a lambda so both Card branches below show the same title,
    // description and actions; actions defaults to nothing, which leaves just the two texts.
    val content: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            actions()
        }
    }
    // A null onClick selects the plain Card overload, so a card without its own action does not
    // respond to taps and does not compete with the buttons placed in actions.
    if (onClick != null) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) { content() }
    } else {
        Card(modifier = Modifier.fillMaxWidth()) { content() }
    }
}
