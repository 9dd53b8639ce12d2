/*
 * Provides the frame every onboarding page shares and the row used on the feature pages.
 * OnboardingPageLayout fills the space it gets, scrolls vertically, pads and centres its children,
 * and puts a headline and a subtitle on top. It then runs the page's content in the same
 * ColumnScope, so every direct child gets the same 16 dp gap. OnboardingFeatureRow pairs a
 * primary-tinted icon with a column holding a title and a description.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The frame every onboarding page shares: a scrolling column under its title and subtitle. */
@Composable
internal fun OnboardingPageLayout(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, so its settings apply before fillMaxSize, the scroll and
    // the padding. Because the padding sits inside the scroll, it scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and subtitle are centred as text as well as placed, so lines that wrap stay
        // centred too.
        Text(title, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
        Text(
            subtitle,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        // content runs as a ColumnScope extension, so its direct children become items of this
        // column and share its spacing and horizontal centring.
        content()
    }
}

/** One feature of the feature pages: its icon beside its title and description. */
@Composable
internal fun OnboardingFeatureRow(icon: ImageVector, title: String, description: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers pass over it
        // and read the title beside it.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        // weight(1f) gives the text column all the width left after the icon and the gap, so long
        // descriptions wrap inside the row instead of pushing past it.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
