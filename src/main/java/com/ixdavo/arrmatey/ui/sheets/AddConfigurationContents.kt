/*
 * Builds the add forms without holding any state. Every value comes in as a parameter and every
 * change goes back out through its callback, so a control changes only once the caller passes the
 * new value back. Each form puts its controls in AddConfigurationColumn and starts with
 * TargetPickers for instance, profile and folder. It then adds its own AddPicker dropdowns over
 * enum entries, labelled through each entry's string resource, and LabelledSwitch toggles.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Season
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.instance
import com.ixdavo.arrmatey.shared.minimum_availability
import com.ixdavo.arrmatey.shared.monitor
import com.ixdavo.arrmatey.shared.monitor_new_issues
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.monitoring_scheme
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.search_on_add_label
import com.ixdavo.arrmatey.shared.season_folders
import com.ixdavo.arrmatey.shared.series_type
import com.ixdavo.arrmatey.shared.special_version
import com.ixdavo.arrmatey.shared.volume_folder
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.StringResource

// The add forms of the request sheet's add mode (MediaRequestOrAddSheetContent), one per kind of
// title: the instance it goes to (offered when there is more than one), then that instance's
// choices. Every control is off while [enabled] is false.

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun SeriesAddConfigurationContent(
    availableInstances: List<Instance>,
    selectedInstance: Instance?,
    onInstanceChanged: (Instance) -> Unit,
    qualityProfiles: List<QualityProfile>,
    selectedQualityProfile: QualityProfile?,
    onQualityProfileSelected: (QualityProfile) -> Unit,
    rootFolders: List<RootFolder>,
    selectedRootFolder: RootFolder?,
    onRootFolderSelected: (RootFolder) -> Unit,
    availableQualityProfiles: List<QualityProfile>,
    seasons: SnapshotStateList<Season>,
    monitorType: SeriesMonitorType?,
    onMonitorTypeSelected: (SeriesMonitorType) -> Unit,
    seriesType: SeriesType?,
    onSeriesTypeSelected: (SeriesType) -> Unit,
    useSeasonFolder: Boolean,
    onUseSeasonFolderChanged: (Boolean) -> Unit,
    isMonitored: Boolean,
    onSeriesMonitoredChanged: (Boolean) -> Unit,
    enabled: Boolean,
) {
    AddConfigurationColumn {
        // Series pass their quality profile list, so TargetPickers shows the profile picker after
        // the instance picker.
        TargetPickers(availableInstances, selectedInstance, onInstanceChanged, qualityProfiles, selectedQualityProfile,
            onQualityProfileSelected, rootFolders, selectedRootFolder, onRootFolderSelected, enabled)
        // The options are the enum's entries in declaration order; while nothing is selected, the
        // picker shows its label as a placeholder.
        AddPicker(SeriesMonitorType.entries, monitorType, onMonitorTypeSelected, { it.resource.mokoString() }, MR.strings.monitor, enabled)
        AddPicker(SeriesType.entries, seriesType, onSeriesTypeSelected, { it.resource.mokoString() }, MR.strings.series_type, enabled)
        LabelledSwitch(mokoString(MR.strings.season_folders), useSeasonFolder, onUseSeasonFolderChanged, enabled = enabled)
    }
}

/**
 * Movies add a minimum availability picker, then monitored and search-on-add switches, after the
 * target pickers.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun MovieAddConfigurationContent(
    availableInstances: List<Instance>,
    targetInstance: Instance?,
    onTargetInstanceChanged: (Instance) -> Unit,
    qualityProfiles: List<QualityProfile>,
    selectedQualityProfile: QualityProfile?,
    onQualityProfileSelected: (QualityProfile) -> Unit,
    rootFolders: List<RootFolder>,
    selectedRootFolder: RootFolder?,
    onRootFolderSelected: (RootFolder) -> Unit,
    availableQualityProfiles: List<QualityProfile>,
    tags: SnapshotStateList<Int>,
    isMonitored: Boolean,
    onMonitoredChanged: (Boolean) -> Unit,
    minimumAvailability: MediaStatus?,
    onMinimumAvailabilityChanged: (MediaStatus) -> Unit,
    searchOnAdd: Boolean,
    onSearchOnAddChanged: (Boolean) -> Unit,
    enabled: Boolean,
) {
    AddConfigurationColumn {
        TargetPickers(availableInstances, targetInstance, onTargetInstanceChanged, qualityProfiles, selectedQualityProfile,
            onQualityProfileSelected, rootFolders, selectedRootFolder, onRootFolderSelected, enabled)
        // Minimum availability is chosen from every MediaStatus entry, each labelled by its own
        // string resource.
        AddPicker(MediaStatus.entries, minimumAvailability, onMinimumAvailabilityChanged, { it.resource.mokoString() },
            MR.strings.minimum_availability, enabled)
        LabelledSwitch(mokoString(MR.strings.monitored), isMonitored, onMonitoredChanged, enabled = enabled)
        LabelledSwitch(mokoString(MR.strings.search_on_add_label), searchOnAdd, onSearchOnAddChanged, enabled = enabled)
    }
}

/**
 * Comics have no quality profile. The form holds the target instance and root folder, a free-text
 * volume folder, three switches and two enum pickers.
 */
@Composable
internal fun ComicAddConfigurationContent(
    availableInstances: List<Instance>,
    selectedInstance: Instance?,
    onInstanceChanged: (Instance) -> Unit,
    rootFolders: List<RootFolder>,
    selectedRootFolder: RootFolder?,
    onRootFolderSelected: (RootFolder) -> Unit,
    folderPath: String?,
    onFolderPathChanged: (String) -> Unit,
    isMonitored: Boolean,
    onMonitoredChanged: (Boolean) -> Unit,
    searchOnAdd: Boolean,
    onSearchOnAddChanged: (Boolean) -> Unit,
    monitoringScheme: MonitoringScheme?,
    onMonitoringSchemeSelected: (MonitoringScheme) -> Unit,
    specialVersion: SpecialVersion?,
    onSpecialVersionSelected: (SpecialVersion) -> Unit,
    autoGrabNewIssues: Boolean,
    onAutoGrabChanged: (Boolean) -> Unit,
    enabled: Boolean,
) {
    AddConfigurationColumn {
        // A null quality profile list makes TargetPickers skip the profile picker, so the empty
        // callback passed with it is never called.
        TargetPickers(availableInstances, selectedInstance, onInstanceChanged, null, null, {}, rootFolders,
            selectedRootFolder, onRootFolderSelected, enabled)
        // A null folderPath shows as an empty field; the field shows only what the caller passes
        // back after onFolderPathChanged.
        OutlinedTextField(
            value = folderPath.orEmpty(),
            onValueChange = onFolderPathChanged,
            label = { Text(mokoString(MR.strings.volume_folder)) },
            singleLine = true,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
        )
        LabelledSwitch(mokoString(MR.strings.monitored), isMonitored, onMonitoredChanged, enabled = enabled)
        LabelledSwitch(mokoString(MR.strings.monitor_new_issues), autoGrabNewIssues, onAutoGrabChanged, enabled = enabled)
        // Monitoring scheme and special version offer every entry of their enums, in declaration
        // order.
        AddPicker(MonitoringScheme.entries, monitoringScheme, onMonitoringSchemeSelected, { it.resource.mokoString() },
            MR.strings.monitoring_scheme, enabled)
        AddPicker(SpecialVersion.entries, specialVersion, onSpecialVersionSelected, { it.resource.mokoString() },
            MR.strings.special_version, enabled)
        LabelledSwitch(mokoString(MR.strings.search_on_add_label), searchOnAdd, onSearchOnAddChanged, enabled = enabled)
    }
}

/**
 * Stacks a form's controls at full width, 12 dp apart.
 */
@Composable
private fun AddConfigurationColumn(content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) { content() }
}

/** The instance (when there is more than one), the quality profile ([qualityProfiles] null: none) and the root folder. */
@Composable
private fun TargetPickers(
    instances: List<Instance>,
    instance: Instance?,
    onInstanceChanged: (Instance) -> Unit,
    qualityProfiles: List<QualityProfile>?,
    qualityProfile: QualityProfile?,
    onQualityProfileSelected: (QualityProfile) -> Unit,
    rootFolders: List<RootFolder>,
    rootFolder: RootFolder?,
    onRootFolderSelected: (RootFolder) -> Unit,
    enabled: Boolean,
) {
    // With zero or one instance no picker is drawn, and the selected instance stays whatever the
    // caller passed.
    if (instances.size > 1) {
        AddPicker(instances, instance, onInstanceChanged, { it.label }, MR.strings.instance, enabled)
    }
    // A null list means no profile picker at all, unlike an empty list, which still draws the
    // picker with nothing to choose.
    if (qualityProfiles != null) {
        AddPicker(qualityProfiles, qualityProfile, onQualityProfileSelected, { it.name }, MR.strings.quality_profile, enabled)
    }
    // The root folder picker is always drawn, and each folder is labelled by its path.
    AddPicker(rootFolders, rootFolder, onRootFolderSelected, { it.path }, MR.strings.root_folder, enabled)
}

/** A full-width picker named [label], which it shows above the field. */
@Composable
private fun <T : Any> AddPicker(
    items: List<T>,
    selected: T?,
    onItemSelected: (T) -> Unit,
    itemLabel: @Composable (T) -> String,
    label: StringResource,
    enabled: Boolean,
) {
    // The label appears both as the field's label and as the placeholder while nothing is
    // selected; enabled reaches the picker only as showClear.
    DropdownPicker(
        items = items,
        selected = selected,
        onItemSelected = onItemSelected,
        itemLabel = itemLabel,
        label = mokoString(label),
        emptyContent = { Text(mokoString(label), style = MaterialTheme.typography.labelLarge) },
        showClear = enabled,
        modifier = Modifier.fillMaxWidth(),
    )
}
