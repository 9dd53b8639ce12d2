/*
 * Builds the Seerr request options. SeerrRequestConfigurationContent stacks the 4K switch, the
 * season picker for a series and the advanced pickers, while SeasonSelector draws the season
 * switches. Nothing here holds state: every switch and picker shows the selection it is given and
 * reports changes through callbacks. The caller therefore keeps the chosen profile, folder, user,
 * seasons and 4K flag.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.advanced
import com.ixdavo.arrmatey.shared.all_seasons
import com.ixdavo.arrmatey.shared.episodes
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.request_in_4k
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.season_label
import com.ixdavo.arrmatey.shared.specials
import com.ixdavo.arrmatey.shared.user
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString
import java.util.Locale

// Kotlin form of SeerrRequestSheetKt.java (its GapComposer bodies: SeasonSelectorContent.java,
// SeerrRequestConfigurationContentBlock.java), which stays out of the build as its repeat.

/** Card with an all-seasons switch and one switch per season (season 0 as the specials). */
@Suppress("UNCHECKED_CAST")
@Composable
fun SeasonSelector(
    details: TvDetails,
    selectedSeasons: Set<Int>,
    onSeasonsChanged: (Set<Int>) -> Unit,
    enabled: Boolean,
) {
    ContainerCard(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A series without seasons shows the all-seasons switch as on.
        val allSelected = details.seasons.all { it.seasonNumber in selectedSeasons }
        // This switch is on only when every season's number is in the set, so extra numbers in the
        // set don't matter. Its handler comes from AllSeasonsToggle, built from onSeasonsChanged
        // and the series, and is cast to a Boolean callback.
        LabelledSwitch(
            label = mokoString(MR.strings.all_seasons),
            checked = allSelected,
            onCheckedChange = AllSeasonsToggle(onSeasonsChanged, details, 0) as (Boolean) -> Unit,
            enabled = enabled,
        )
        // The divider separates the all-seasons switch from the per-season switches.
        HorizontalDivider()
        // There is one switch per season, in the order of details.seasons. Season 0 is labelled as
        // specials, and any other number goes into the season label. The episode count, when
        // known, becomes a plural description.
        details.seasons.forEach { season ->
            val label = if (season.seasonNumber == 0) mokoString(MR.strings.specials)
            else mokoString(MR.strings.season_label, season.seasonNumber)
            // The switch is checked when this season's number is in the selected set. Its handler
            // from SeasonToggle is given the current set and this season.
            LabelledSwitch(
                label = label,
                checked = season.seasonNumber in selectedSeasons,
                onCheckedChange = SeasonToggle(onSeasonsChanged, selectedSeasons, season, 0) as (Boolean) -> Unit,
                description = season.episodeCount?.let { mokoPlural(MR.plurals.episodes, it) },
                enabled = enabled,
            )
        }
    }
}

/**
 * Request options form: the 4K switch ([show4k]), the seasons of a series, then the advanced block
 * with the server's quality profiles and root folders ([showProfiles]) and the user the request is
 * made for ([showUsers], when there are users to pick).
 */
@Composable
fun SeerrRequestConfigurationContent(
    details: RequestMediaDetails,
    serviceDetails: ServiceDetails?,
    showProfiles: Boolean,
    showUsers: Boolean,
    users: List<SeerrUser>,
    selectedProfileId: Long?,
    onProfileSelected: (Long) -> Unit,
    selectedRootFolderPath: String?,
    onRootFolderSelected: (String) -> Unit,
    selectedUserId: Long?,
    onUserSelected: (Long) -> Unit,
    selectedSeasons: Set<Int>,
    onSeasonsChanged: (Set<Int>) -> Unit,
    show4k: Boolean,
    is4k: Boolean,
    on4kChanged: (Boolean) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 4K switch is shown only when show4k is set; the flag itself is held by the caller.
        if (show4k) {
            LabelledSwitch(mokoString(MR.strings.request_in_4k), is4k, on4kChanged, enabled = enabled)
        }
        // Only a TvDetails has seasons to pick, so a movie request shows no season card.
        if (details is TvDetails) {
            SeasonSelector(details, selectedSeasons, onSeasonsChanged, enabled)
        }
        // An empty user list does not show the block on its own.
        if (showProfiles || (showUsers && users.isNotEmpty())) {
            // The heading is uppercased with Locale.ROOT so its letters don't change with the
            // device language, as a Turkish locale would change the letter i.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                Text(
                    mokoString(MR.strings.advanced).uppercase(Locale.ROOT),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
                // For example, no profiles and a selected id of 4 give the items [4], labelled 4
                // because no profile name matches. No profiles and no selection give an empty
                // list.
                if (showProfiles) {
                    // A null serviceDetails gives empty lists here, which the fallbacks below then
                    // handle.
                    val profiles = serviceDetails?.profiles.orEmpty()
                    val rootFolders = serviceDetails?.rootFolders.orEmpty()
                    // With no options from the service, the pickers offer the current selection.
                    DropdownPicker(
                        items = profiles.map { it.id }.ifEmpty { listOfNotNull(selectedProfileId) },
                        selected = selectedProfileId,
                        onItemSelected = onProfileSelected,
                        itemLabel = { id -> profiles.firstOrNull { it.id == id }?.name ?: id.toString() },
                        emptyContent = { Text(mokoString(MR.strings.quality_profile)) },
                        isError = false,
                        showClear = enabled,
                    )
                    // Root folders are listed by path and labelled with the path itself. With no
                    // folders, the list holds only the selected path, or nothing when there is
                    // none.
                    DropdownPicker(
                        items = rootFolders.map { it.path }.ifEmpty { listOfNotNull(selectedRootFolderPath) },
                        selected = selectedRootFolderPath,
                        onItemSelected = onRootFolderSelected,
                        itemLabel = { it },
                        emptyContent = { Text(mokoString(MR.strings.root_folder)) },
                        isError = false,
                        showClear = enabled,
                    )
                }
                // Users have no fallback: without users the picker is hidden.
                if (showUsers && users.isNotEmpty()) {
                    // Users are listed by id and labelled with effectiveDisplayName, or with the
                    // id when it matches no user.
                    DropdownPicker(
                        items = users.map { it.id },
                        selected = selectedUserId,
                        onItemSelected = onUserSelected,
                        itemLabel = { id -> users.firstOrNull { it.id == id }?.effectiveDisplayName ?: id.toString() },
                        emptyContent = { Text(mokoString(MR.strings.user)) },
                        isError = false,
                        showClear = enabled,
                    )
                }
            }
        }
    }
}
