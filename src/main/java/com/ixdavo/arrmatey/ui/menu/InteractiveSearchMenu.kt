/*
 * Builds the sort and filter sheet for interactive search results. InteractiveSearchMenu shows an
 * icon button and, while a local flag is set, a modal bottom sheet. Inside the sheet, an order
 * chip and a series of ReleaseOptions rows read their current values from the caller and pass
 * every tap straight back through the matching callback. The filter rows are built from the values
 * present in the loaded releases, with duplicates removed, so the chips offered only name values
 * that some release has. ReleaseOptions draws each row and leaves it out entirely when there is
 * nothing to choose.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.CustomFormat
import com.ixdavo.arrmatey.arr.api.model.Language
import com.ixdavo.arrmatey.arr.api.model.QualityInfo
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.compose.utils.ReleaseSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.any
import com.ixdavo.arrmatey.shared.custom_format
import com.ixdavo.arrmatey.shared.episode
import com.ixdavo.arrmatey.shared.filter_by
import com.ixdavo.arrmatey.shared.indexer
import com.ixdavo.arrmatey.shared.language
import com.ixdavo.arrmatey.shared.protocol
import com.ixdavo.arrmatey.shared.quality
import com.ixdavo.arrmatey.shared.season_pack
import com.ixdavo.arrmatey.shared.sort
import com.ixdavo.arrmatey.shared.sort_ascending
import com.ixdavo.arrmatey.shared.sort_by
import com.ixdavo.arrmatey.shared.sort_descending
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.StringResource

/**
 * The sort and filter menu of an interactive search: a sort button that opens a sheet with the
 * order, the sort keys, (for a series) season packs or single episodes, and one row per filter
 * whose choices are the values the found [releases] have. It keeps no state but its visibility:
 * the caller owns every value and gets each choice through its callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InteractiveSearchMenu(
    type: InstanceType,
    filterBy: ReleaseFilterBy,
    onFilterBy: (ReleaseFilterBy) -> Unit,
    sortOrder: SortOrder,
    onSortOrder: (SortOrder) -> Unit,
    sortBy: ReleaseSortBy,
    onSortBy: (ReleaseSortBy) -> Unit,
    releases: ReleaseLibrary.Success,
    language: Language?,
    onLanguage: (Language?) -> Unit,
    customFormat: CustomFormat?,
    onCustomFormat: (CustomFormat?) -> Unit,
    quality: QualityInfo?,
    onQuality: (QualityInfo?) -> Unit,
    indexer: String?,
    onIndexer: (String?) -> Unit,
    protocol: ReleaseProtocol?,
    onProtocol: (ReleaseProtocol?) -> Unit,
) {
    // Only the sheet's visibility is held here. remember keeps it across recompositions, but it
    // falls back to hidden when the composable leaves the composition.
    var showSheet by remember { mutableStateOf(false) }
    // The Box gives the button and the sheet one parent, so the early return below leaves only the
    // Box's content lambda, not the whole function.
    Box {
        IconButton(onClick = { showSheet = true }) {
            Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = mokoString(MR.strings.sort))
        }
        // return@Box skips building the sheet and all the option lists while the sheet is hidden;
        // the button above is already placed, so it stays on screen.
        if (!showSheet) return@Box
        // Read once here, so every filter row below takes its options from the same list of loaded
        // releases.
        val items = releases.items
        // Dismissing only clears the flag. Each choice was already sent to the caller when it was
        // tapped, so nothing is rolled back. skipPartiallyExpanded opens the sheet at full height
        // instead of stopping halfway.
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        ) {
            // verticalScroll keeps every row reachable when many filters have values, and
            // navigationBarsPadding keeps the last row clear of the system bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The order chip flips the order; the caller hands the new one back.
                FilterChip(
                    selected = true,
                    onClick = { onSortOrder(if (sortOrder == SortOrder.Asc) SortOrder.Desc else SortOrder.Asc) },
                    label = { Text(mokoString(if (sortOrder == SortOrder.Asc) MR.strings.sort_ascending else MR.strings.sort_descending)) },
                    leadingIcon = {
                        Icon(
                            if (sortOrder == SortOrder.Asc) Icons.Default.ArrowUpward else Icons.Default.ArrowDownward,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                    },
                )
                // The sort keys get no Any chip (anyLabel is null), so ReleaseOptions never calls
                // onSelect with null here and the !! cannot fail.
                ReleaseOptions(MR.strings.sort_by, ReleaseSortBy.entries, sortBy, { mokoString(it.resource) }, null) { onSortBy(it!!) }
                // Only a series search tells season packs from single episodes.
                if (type == InstanceType.Sonarr) {
                    // As with the sort keys, there is no Any chip, so the value is never null. The
                    // label lambda maps SeasonPack to its string and every other entry to the
                    // episode string.
                    ReleaseOptions(MR.strings.filter_by, ReleaseFilterBy.entries, filterBy, {
                        mokoString(if (it == ReleaseFilterBy.SeasonPack) MR.strings.season_pack else MR.strings.episode)
                    }, null) { onFilterBy(it!!) }
                }
                // Resolved once and shared by the five filter rows that allow clearing their
                // choice.
                val any = mokoString(MR.strings.any)
                // Languages and custom formats are lists on each release, so they are flattened
                // before distinct. distinct compares with equals, so two entries that differ in
                // any compared field become separate chips. A language with a null name shows an
                // empty label.
                ReleaseOptions(MR.strings.language, items.flatMap { it.languages }.distinct(), language, { it.name ?: "" }, any, onLanguage)
                ReleaseOptions(MR.strings.custom_format, items.flatMap { it.customFormats }.distinct(), customFormat, { it.name }, any, onCustomFormat)
                // mapNotNull drops releases that have no quality or no indexer, so such a release
                // adds no chip. If every release lacks the value, the list is empty and the whole
                // row disappears.
                ReleaseOptions(MR.strings.quality, items.mapNotNull { it.quality }.distinct(), quality, { it.qualityLabel }, any, onQuality)
                ReleaseOptions(MR.strings.indexer, items.mapNotNull { it.indexer }.distinct(), indexer, { it }, any, onIndexer)
                // Protocol is read from every release with map rather than mapNotNull, so each
                // release contributes its protocol to the chip list.
                ReleaseOptions(MR.strings.protocol, items.map { it.protocol }.distinct(), protocol, { it.name }, any, onProtocol)
            }
        }
    }
}

/**
 * A titled row of chips, one per option, the selected one checked; with [anyLabel] a first chip
 * clears the choice (null). A row with no options is left out.
 */
@Composable
private fun <T> ReleaseOptions(
    title: StringResource,
    options: List<T>,
    selected: T?,
    label: @Composable (T) -> String,
    anyLabel: String?,
    onSelect: (T?) -> Unit,
) {
    // An empty option list, for example when no release carries a custom format, hides the title
    // as well, rather than showing a heading with only an Any chip.
    if (options.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(mokoString(title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        // FlowRow wraps the chips onto new lines when a row has more options than fit the width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (anyLabel != null) {
                // The Any chip is checked when nothing is selected, and tapping it sends null to
                // clear the filter.
                FilterChip(selected = selected == null, onClick = { onSelect(null) }, label = { Text(anyLabel) })
            }
            // Selection works by equality with the caller's value. If the selected value is no
            // longer among the options, no chip is checked, not even Any, because selected is not
            // null.
            options.forEach { option ->
                val isSelected = option == selected
                // Only the selected chip gets a check icon. Tapping a chip that is already
                // selected sends the same value again; it does not clear the choice.
                FilterChip(
                    selected = isSelected,
                    onClick = { onSelect(option) },
                    label = { Text(label(option)) },
                    leadingIcon = if (isSelected) {
                        { Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp)) }
                    } else null,
                )
            }
        }
    }
}
