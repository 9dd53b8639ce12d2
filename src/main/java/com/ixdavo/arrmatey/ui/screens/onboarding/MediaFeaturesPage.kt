/*
 * Shows the media-features onboarding page: four fixed feature rows, each an icon with a title and
 * description from MR.strings, inside the shared OnboardingPageLayout frame. It takes only a
 * modifier and keeps no state, so apart from the resolved strings it renders the same every time.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.onboarding_feature_activity_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_activity_title
import com.ixdavo.arrmatey.shared.onboarding_feature_calendar_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_calendar_title
import com.ixdavo.arrmatey.shared.onboarding_feature_cross_service_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_cross_service_title
import com.ixdavo.arrmatey.shared.onboarding_feature_unified_library_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_unified_library_title
import com.ixdavo.arrmatey.shared.onboarding_features_media_subtitle
import com.ixdavo.arrmatey.shared.onboarding_features_media_title
import com.ixdavo.arrmatey.utils.mokoString

/** The media features: one library, the calendar, activity and links across services. */
@Composable
fun MediaFeaturesPage(modifier: Modifier = Modifier) {
    // The frame puts the title and subtitle above the rows and makes the whole page scroll, so
    // more rows can be added without clipping on short screens.
    OnboardingPageLayout(
        title = MR.strings.onboarding_features_media_title.mokoString(),
        subtitle = MR.strings.onboarding_features_media_subtitle.mokoString(),
        modifier = modifier,
    ) {
        // Rows appear top to bottom in call order, with the frame's 16 dp gap between them;
        // reordering these four calls reorders the page.
        OnboardingFeatureRow(
            Icons.Filled.VideoLibrary,
            MR.strings.onboarding_feature_unified_library_title.mokoString(),
            MR.strings.onboarding_feature_unified_library_desc.mokoString(),
        )
        OnboardingFeatureRow(
            Icons.Filled.CalendarMonth,
            MR.strings.onboarding_feature_calendar_title.mokoString(),
            MR.strings.onboarding_feature_calendar_desc.mokoString(),
        )
        OnboardingFeatureRow(
            Icons.Filled.PlayCircle,
            MR.strings.onboarding_feature_activity_title.mokoString(),
            MR.strings.onboarding_feature_activity_desc.mokoString(),
        )
        // Each row takes icon, title and description by position, so swapping the two string
        // arguments would swap their styles with no compile error.
        OnboardingFeatureRow(
            Icons.Filled.Hub,
            MR.strings.onboarding_feature_cross_service_title.mokoString(),
            MR.strings.onboarding_feature_cross_service_desc.mokoString(),
        )
    }
}
