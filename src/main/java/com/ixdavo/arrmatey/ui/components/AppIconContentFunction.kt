/*
 * Maps each AppIconComponent constant to one composable that takes nothing but a Modifier, so a
 * caller can choose what to render by value instead of by a direct call. An AppIconContentFunction
 * instance fixes both the constant and the modifier when it is built. Calling it during
 * composition renders the matching composable with that modifier. The twelve constants and the
 * twelve branches line up one to one.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.ui.components.mediaserver.MediaServerEmptyConfigView
import com.ixdavo.arrmatey.ui.screens.EmptyLibraryView
import com.ixdavo.arrmatey.ui.screens.onboarding.MediaFeaturesPage
import com.ixdavo.arrmatey.ui.screens.onboarding.PowerFeaturesPage
import com.ixdavo.arrmatey.ui.screens.onboarding.WelcomePage
import com.ixdavo.arrmatey.ui.screens.tracearr.AcknowledgedBadge

// Selects which modifier-only composable is shown.
enum class AppIconComponent {
    APP_ICON,
    EMPTY_DOWNLOADED,
    EMPTY_ACTIVITY,
    EMPTY_BLOCKLIST,
    EMPTY_WANTED,
    EMPTY_HISTORY,
    EMPTY_MEDIA_CONFIG,
    EMPTY_LIBRARY,
    ONBOARDING_POWER,
    ONBOARDING_MEDIA,
    ONBOARDING_WELCOME,
    ACKNOWLEDGED_BADGE
}

/**
 * Holds no Compose state of its own, and the chosen component and modifier are immutable, so one
 * instance renders the same composable every time it is invoked.
 */
class AppIconContentFunction(
    private val componentId: AppIconComponent,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The when covers every constant and has no else branch, so a constant added to
        // AppIconComponent needs its own branch here or the build fails.
        when (componentId) {
            AppIconComponent.APP_ICON -> {
                AppIcon(modifier = modifier)
            }
            AppIconComponent.EMPTY_DOWNLOADED -> {
                EmptyDownloadedState(modifier = modifier)
            }
            AppIconComponent.EMPTY_ACTIVITY -> {
                EmptyActivityState(modifier = modifier)
            }
            AppIconComponent.EMPTY_BLOCKLIST -> {
                EmptyBlocklistState(modifier = modifier)
            }
            AppIconComponent.EMPTY_WANTED -> {
                EmptyWantedState(modifier = modifier)
            }
            AppIconComponent.EMPTY_HISTORY -> {
                EmptyHistoryState(modifier = modifier)
            }
            AppIconComponent.EMPTY_MEDIA_CONFIG -> {
                MediaServerEmptyConfigView(modifier = modifier)
            }
            AppIconComponent.EMPTY_LIBRARY -> {
                EmptyLibraryView(modifier = modifier)
            }
            AppIconComponent.ONBOARDING_POWER -> {
                PowerFeaturesPage(modifier = modifier)
            }
            AppIconComponent.ONBOARDING_MEDIA -> {
                MediaFeaturesPage(modifier = modifier)
            }
            AppIconComponent.ONBOARDING_WELCOME -> {
                WelcomePage(modifier = modifier)
            }
            AppIconComponent.ACKNOWLEDGED_BADGE -> {
                AcknowledgedBadge(modifier = modifier)
            }
        }
    }
}
