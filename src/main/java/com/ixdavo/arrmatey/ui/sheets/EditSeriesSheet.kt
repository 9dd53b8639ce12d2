/*
 * Shows a bottom sheet that edits one series: its monitoring, new-season monitoring, type, quality
 * profile, tags and root folder. Each field is seeded from the series into remembered state, so
 * edits survive recomposition. Because the state has no key, the fields are seeded only once, and
 * a different series passed at the same call site keeps the old values. The controls write only to
 * this local state, and nothing reaches the caller until Save runs EditSeriesSheetSaveAction with
 * the state holders and onEdit. While isUpdating is true, dismissal is blocked, the switches, tag
 * picker and Save are disabled, and the dropdowns hide their clear option.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.MonitorNewItems
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitor_new_seasons
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.tag_count
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.MultiSelectDropdownPicker
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The edit sheet of a library series: its monitoring, the monitoring of new seasons, its type,
 * quality profile, tags and root folder. Save hands the edited copy (EditSeriesSheetSaveAction)
 * to [onEdit]; while [isUpdating] the sheet stays and its controls are off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditSeriesSheet(
    series: ArrSeries,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    isUpdating: Boolean,
    onEdit: (ArrSeries) -> Unit,
    onDismiss: () -> Unit,
) {
    val monitored = remember { mutableStateOf(series.monitored) }
    // This is true only when the series monitors All new items, and any other MonitorNewItems
    // value starts the switch off.
    val monitorNewSeasons = remember { mutableStateOf(series.monitorNewItems == MonitorNewItems.All) }
    val seriesType = remember { mutableStateOf(series.seriesType) }
    val qualityProfileId = remember { mutableIntStateOf(series.qualityProfileId) }
    // The sheet has no control for the season folder or the title, so both reach the save action
    // with the values the series had.
    val seasonFolder = remember { mutableStateOf(series.seasonFolder) }
    val title = remember { mutableStateOf(series.title) }
    // A snapshot-state list makes each add or remove recompose the tag picker and its count label.
    val selectedTags = remember { series.tags.toMutableStateList() }
    val rootFolderPath = remember { mutableStateOf(series.rootFolderPath) }

    // Dismiss requests are ignored during a save. confirmValueChange returning false stops the
    // sheet state from changing, for example hiding on a swipe, while isUpdating is true.
    ModalBottomSheet(
        onDismissRequest = { if (!isUpdating) onDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { !isUpdating }),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // weight(1f, fill = false) lets the fields column take only the height it needs, but
            // never more than what remains beside the button. It scrolls when the fields are
            // taller than that, so Save stays on screen.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The heading shows the title from the parameter, not from the title state.
                Text(series.title, style = MaterialTheme.typography.headlineSmall)
                LabelledSwitch(mokoString(MR.strings.monitored), monitored.value, { monitored.value = it }, enabled = !isUpdating)
                LabelledSwitch(mokoString(MR.strings.monitor_new_seasons), monitorNewSeasons.value, { monitorNewSeasons.value = it }, enabled = !isUpdating)
                // The type picker offers every SeriesType entry, labelled by its enum name.
                DropdownPicker(
                    SeriesType.entries,
                    seriesType.value,
                    { seriesType.value = it },
                    Modifier.fillMaxWidth(),
                    { it.name },
                    emptyContent = ComposableSingletonsEditSeriesSheetKt.`_lambda$_858543802` as @Composable () -> Unit,
                    showClear = !isUpdating,
                )
                // A profile the list doesn't hold shows no picker; the stored id is kept.
                qualityProfiles.firstOrNull { it.id == qualityProfileId.intValue }?.let { selected ->
                    DropdownPicker(
                        qualityProfiles,
                        selected,
                        { qualityProfileId.intValue = it.id },
                        Modifier.fillMaxWidth(),
                        { it.name },
                        emptyContent = ComposableSingletonsEditSeriesSheetKt.`lambda$1542525713` as @Composable () -> Unit,
                        showClear = !isUpdating,
                    )
                }
                // The tag picker appears only when the instance has tags. Otherwise selectedTags
                // keeps the series' tags unchanged.
                if (tags.isNotEmpty()) {
                    // Checking a tag adds its id and unchecking removes it. The count label uses
                    // selectedTags.size, so 2 selected ids pick the plural form for 2.
                    MultiSelectDropdownPicker(
                        tags.map { it.id },
                        selectedTags,
                        mokoPlural(MR.plurals.tag_count, selectedTags.size),
                        { id, selected -> if (selected) selectedTags.add(id) else selectedTags.remove(id) },
                        content = ComposableSingletonsEditSeriesSheetKt.`_lambda$_969265382` as @Composable () -> Unit,
                        trailingContent = { id -> Text(tags.firstOrNull { it.id == id }?.label.orEmpty()) },
                        enabled = !isUpdating,
                    )
                }
                // With one root folder or none, no picker shows and the stored path is kept. If
                // the stored path matches no folder, the picker shows the first folder as
                // selected, but rootFolderPath still holds the old path until the user picks one.
                if (rootFolders.size > 1) {
                    DropdownPicker(
                        rootFolders,
                        rootFolders.find { it.path == rootFolderPath.value } ?: rootFolders.first(),
                        { rootFolderPath.value = it.path },
                        Modifier.fillMaxWidth(),
                        { it.path },
                        emptyContent = ComposableSingletonsEditSeriesSheetKt.`lambda$1074142663` as @Composable () -> Unit,
                        showClear = !isUpdating,
                    )
                }
            }
            // The root folder is written into a copy of the series here, at composition. The other
            // edits go in as their state holders, together with onEdit.
            val save = EditSeriesSheetSaveAction(
                series.copy(rootFolderPath = rootFolderPath.value),
                selectedTags,
                onEdit,
                seasonFolder,
                monitorNewSeasons,
                qualityProfileId,
                seriesType,
                monitored,
                title,
            )
            // Save is disabled during an update, and its label is replaced by a 24 dp spinner.
            Button(onClick = save, modifier = Modifier.fillMaxWidth(), enabled = !isUpdating) {
                if (isUpdating) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else Text(mokoString(MR.strings.save))
            }
        }
    }
}
