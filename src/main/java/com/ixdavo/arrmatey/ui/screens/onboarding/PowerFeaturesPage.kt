/*
 * Shows the power-features onboarding page: four fixed rows for indexer search, several instances,
 * local network and backup sync, each an icon with a title and a description from MR.strings,
 * inside the shared OnboardingPageLayout. It takes only a modifier and keeps no state, so every
 * render differs only in the resolved strings.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.onboarding_feature_backup_sync_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_backup_sync_title
import com.ixdavo.arrmatey.shared.onboarding_feature_local_network_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_local_network_title
import com.ixdavo.arrmatey.shared.onboarding_feature_multi_instance_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_multi_instance_title
import com.ixdavo.arrmatey.shared.onboarding_feature_search_indexers_desc
import com.ixdavo.arrmatey.shared.onboarding_feature_search_indexers_title
import com.ixdavo.arrmatey.shared.onboarding_features_power_subtitle
import com.ixdavo.arrmatey.shared.onboarding_features_power_title
import com.ixdavo.arrmatey.utils.mokoString

/** The power features: indexer search, several instances, local network and backups. */
@Composable
fun PowerFeaturesPage(modifier: Modifier = Modifier) {
    // The frame supplies the heading, the subtitle, the padding and the scrolling, so this page
    // adds nothing but the rows.
    OnboardingPageLayout(
        title = MR.strings.onboarding_features_power_title.mokoString(),
        subtitle = MR.strings.onboarding_features_power_subtitle.mokoString(),
        modifier = modifier,
    ) {
        // Rows render top to bottom in call order, with the frame's 16 dp gap between them; each
        // takes icon, title and description by position.
        OnboardingFeatureRow(
            Icons.Filled.Search,
            MR.strings.onboarding_feature_search_indexers_title.mokoString(),
            MR.strings.onboarding_feature_search_indexers_desc.mokoString(),
        )
        OnboardingFeatureRow(
            Icons.Filled.Dns,
            MR.strings.onboarding_feature_multi_instance_title.mokoString(),
            MR.strings.onboarding_feature_multi_instance_desc.mokoString(),
        )
        OnboardingFeatureRow(
            Icons.Filled.Wifi,
            MR.strings.onboarding_feature_local_network_title.mokoString(),
            MR.strings.onboarding_feature_local_network_desc.mokoString(),
        )
        // To add another feature, add one more row call here with its own icon and a title and
        // description string pair.
        OnboardingFeatureRow(
            Icons.Filled.Backup,
            MR.strings.onboarding_feature_backup_sync_title.mokoString(),
            MR.strings.onboarding_feature_backup_sync_desc.mokoString(),
        )
    }
}
