/*
 * Fills the shared onboarding page layout with the welcome title and subtitle, the app icon and a
 * line naming every supported service.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.onboarding_supported_services
import com.ixdavo.arrmatey.shared.onboarding_welcome_subtitle
import com.ixdavo.arrmatey.shared.onboarding_welcome_title
import com.ixdavo.arrmatey.ui.components.AppIcon
import com.ixdavo.arrmatey.utils.mokoString

/** The first onboarding page: the app's icon, its greeting and the services it works with. */
@Composable
fun WelcomePage(modifier: Modifier = Modifier) {
    OnboardingPageLayout(
        title = MR.strings.onboarding_welcome_title.mokoString(),
        subtitle = MR.strings.onboarding_welcome_subtitle.mokoString(),
        modifier = modifier,
    ) {
        AppIcon(modifier = Modifier.size(96.dp))
        Text(MR.strings.onboarding_supported_services.mokoString(), style = MaterialTheme.typography.titleSmall)
        // Built from InstanceType.entries in declaration order using each constant's name, so a
        // new entry shows up here with no other change; two entries named A and B give "A · B".
        // The names appear exactly as the constants are spelled, not as translated strings.
        Text(
            InstanceType.entries.joinToString(" · ") { it.name },
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
