/*
 * Builds the sheets that add a looked-up item to an instance. Each public sheet keeps any extra
 * choice its kind has, then calls AddItemSheet. AddItemSheet holds the shared choices (target
 * instance, quality profile, root folder, monitored) and calls back with them on Add. The kind's
 * lambda copies the item with those choices and calls apply with the target. Choosing another
 * instance calls lookup; when the caller then passes new profile or folder lists, the remember
 * keys re-seed those choices from the preferences.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add
import com.ixdavo.arrmatey.shared.add_to_arr
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.minimum_availability
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.series_type
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import dev.icerock.moko.resources.StringResource
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString

// The add sheets MediaPreviewScreen's AddMediaSheet opens, one per kind of looked-up item: each
// takes the chosen instance's quality profiles, root folders and add preferences, and hands the
// item, set up as chosen, to apply with the instance it goes to.

@Composable
fun AddMovieSheet(
    media: ArrMovie,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    addingInProgress: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    apply: (ArrMedia, Instance?) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    showDialog: (Boolean) -> Unit,
) {
    // Starts from the saved availability and resets to it whenever a different instance id is
    // passed in; picks made while adding are ignored.
    var availability by remember(instance?.id) { mutableStateOf(preferences.addMovieMinimumAvailability) }
    // A null profile or folder keeps the id or path the looked-up movie already had. For example,
    // a chosen profile with id 4 gives qualityProfileId 4, while an empty profile list leaves it
    // unchanged.
    AddItemSheet(media, qualityProfiles, rootFolders, addingInProgress, preferences.addMovieMonitored, preferences,
        lookup, onCancel, instances, instance, options = {
            SheetPicker(
                items = MediaStatus.entries,
                selected = availability,
                onItemSelected = { if (!addingInProgress) availability = it },
                itemLabel = { it.resource.mokoString() },
                label = MR.strings.minimum_availability,
            )
        }) { profile, folder, monitored, target ->
        apply(
            media.copy(
                qualityProfileId = profile?.id ?: media.qualityProfileId,
                rootFolderPath = folder?.path ?: media.rootFolderPath,
                monitored = monitored,
                minimumAvailability = availability,
            ),
            target,
        )
    }
}

/**
 * Series start with the monitored switch on, whatever the preferences say. The series type is
 * picked in the sheet, and the season folder flag comes straight from preferences, with no
 * control.
 */
@Composable
fun AddSeriesSheet(
    media: ArrSeries,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    addingInProgress: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    apply: (ArrMedia, Instance?) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    showDialog: (Boolean) -> Unit,
) {
    // The series type starts from the saved preference and resets when the instance id changes.
    var seriesType by remember(instance?.id) { mutableStateOf(preferences.addSeriesType) }
    // Series type options are labelled by their enum names, not by string resources.
    AddItemSheet(media, qualityProfiles, rootFolders, addingInProgress, true, preferences, lookup, onCancel,
        instances, instance, options = {
            SheetPicker(
                items = SeriesType.entries,
                selected = seriesType,
                onItemSelected = { if (!addingInProgress) seriesType = it },
                itemLabel = { it.name },
                label = MR.strings.series_type,
            )
        }) { profile, folder, monitored, target ->
        apply(
            media.copy(
                qualityProfileId = profile?.id ?: media.qualityProfileId,
                rootFolderPath = folder?.path ?: media.rootFolderPath,
                monitored = monitored,
                seriesType = seriesType,
                seasonFolder = preferences.addSeriesSeasonFolder,
            ),
            target,
        )
    }
}

/**
 * Comics pass no quality profiles, so AddItemSheet shows no profile picker and hands over a null
 * profile, which this sheet ignores.
 */
@Composable
fun AddComicSheet(
    media: ComicVolume,
    rootFolders: List<RootFolder>,
    addingInProgress: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    apply: (ArrMedia, Instance?) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    showDialog: (Boolean) -> Unit,
) {
    // The root folder is stored here by id, not by path, and falls back to the volume's own
    // rootFolder when none is chosen.
    AddItemSheet(media, null, rootFolders, addingInProgress, preferences.addKapowarrMonitorVolume, preferences,
        lookup, onCancel, instances, instance) { _, folder, monitored, target ->
        apply(media.copy(monitored = monitored, rootFolder = folder?.id ?: media.rootFolder,
            monitorNewIssues = preferences.addKapowarrMonitorNewIssues), target)
    }
}

/** The caller's form of the artist sheet: the artist set up as chosen goes to [apply]. */
@Composable
fun AddArtistSheet(
    media: Arrtist,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    addingInProgress: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    apply: (ArrMedia, Instance?) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    showDialog: (Boolean) -> Unit,
) {
    // Artists start with the monitored switch on; whether new items are monitored comes from
    // preferences, with no control in the sheet.
    AddItemSheet(media, qualityProfiles, rootFolders, addingInProgress, true, preferences, lookup, onCancel,
        instances, instance) { profile, folder, monitored, target ->
        apply(media.copy(qualityProfileId = profile?.id ?: media.qualityProfileId,
            rootFolderPath = folder?.path ?: media.rootFolderPath, monitored = monitored,
            monitorNewItems = preferences.addArtistMonitorNew), target)
    }
}

/** The caller's form of the author sheet; its metadata profile is the first the instance has. */
@Composable
fun AddAuthorSheet(
    media: Author,
    qualityProfiles: List<QualityProfile>,
    metadataProfiles: List<MetadataProfile>?,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    addingInProgress: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    apply: (ArrMedia, Instance?) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    showDialog: (Boolean) -> Unit,
) {
    // A null or empty metadata profile list keeps the author's own metadataProfileId.
    AddItemSheet(media, qualityProfiles, rootFolders, addingInProgress, true, preferences, lookup, onCancel,
        instances, instance) { profile, folder, monitored, target ->
        apply(media.copy(qualityProfileId = profile?.id ?: media.qualityProfileId,
            metadataProfileId = metadataProfiles?.firstOrNull()?.id ?: media.metadataProfileId,
            rootFolderPath = folder?.path ?: media.rootFolderPath, monitored = monitored,
            monitorNewItems = preferences.addAuthorMonitorNew), target)
    }
}

/** The caller's form of the audiobook sheet: the search result becomes the library's audiobook. */
@Composable
fun AddAudiobookSheet(
    media: SearchAudiobook,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    relativePath: String?,
    addingInProgress: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    apply: (ArrMedia, Instance?) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    showDialog: (Boolean) -> Unit,
) {
    // Unlike the other kinds, a missing profile becomes id 0 and a missing folder an empty path,
    // instead of the item's own values.
    AddItemSheet(media, qualityProfiles, rootFolders, addingInProgress, preferences.addAudiobookMonitored, preferences,
        lookup, onCancel, instances, instance) { profile, folder, monitored, target ->
        apply(media.buildAudiobook(monitored, profile?.id ?: 0, folder?.path.orEmpty()), target)
    }
}

/**
 * The sheet the add sheets share: the instance (when there is more than one; choosing another
 * looks the item up there), the quality profile ([qualityProfiles] null: none offered), the root
 * folder and monitoring, each starting from the saved add preferences, then the kind's own
 * [options]. While [addingInProgress] the sheet can't be dismissed and its controls are off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddItemSheet(
    media: ArrMedia,
    qualityProfiles: List<QualityProfile>?,
    rootFolders: List<RootFolder>,
    addingInProgress: Boolean,
    monitoredByDefault: Boolean,
    preferences: InstancePreferences,
    lookup: (String, Instance) -> Unit,
    onCancel: () -> Unit,
    instances: List<Instance>,
    instance: Instance?,
    options: @Composable ColumnScope.() -> Unit = {},
    onAdd: (QualityProfile?, RootFolder?, Boolean, Instance?) -> Unit,
) {
    // Picking another instance in the sheet changes only target; the instance parameter's id is
    // the key, so a new instance id from the caller resets target to that instance.
    var target by remember(instance?.id) { mutableStateOf(instance) }
    // Prefers the saved profile id, else the first profile. A saved id of 3 with profiles 1 and 3
    // picks 3; a saved id of 7 picks 1; an empty list or a null list gives null. The list is a
    // key, so a new list re-runs this.
    var profile by remember(instance?.id, qualityProfiles) {
        mutableStateOf(qualityProfiles?.let { list -> list.firstOrNull { it.id == preferences.addQualityProfileId } ?: list.firstOrNull() })
    }
    // The same rule applies to root folders, by path: the saved path if present, else the first
    // folder, else null.
    var folder by remember(instance?.id, rootFolders) {
        mutableStateOf(rootFolders.firstOrNull { it.path == preferences.addRootFolderPath } ?: rootFolders.firstOrNull())
    }
    // Monitoring resets to the kind's default when the instance id changes, but not when the lists
    // change.
    var monitored by remember(instance?.id) { mutableStateOf(monitoredByDefault) }

    // While adding, a tap outside is ignored and confirmValueChange refuses every state change, so
    // swiping cannot hide the sheet either.
    ModalBottomSheet(
        onDismissRequest = { if (!addingInProgress) onCancel() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { !addingInProgress }),
    ) {
        // The column scrolls, so the buttons stay reachable when the options overflow the sheet's
        // height.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The heading names the target instance, or falls back to the item's title when there
            // is no target.
            Text(mokoString(MR.strings.add_to_arr, target?.label ?: media.title), style = MaterialTheme.typography.titleLarge)
            Text(media.title, style = MaterialTheme.typography.titleMedium)
            if (instances.size > 1) {
                SheetPicker(
                    items = instances,
                    selected = target,
                    onItemSelected = {
                        if (!addingInProgress) {
                            target = it
                            // The item is looked up again by its title on the newly chosen
                            // instance.
                            lookup(media.title, it)
                        }
                    },
                    itemLabel = { it.label },
                    label = MR.strings.instances,
                )
            }
            // Kinds that pass null get no profile picker and always hand a null profile to onAdd.
            if (qualityProfiles != null) {
                SheetPicker(
                    items = qualityProfiles,
                    selected = profile,
                    onItemSelected = { if (!addingInProgress) profile = it },
                    itemLabel = { it.name },
                    label = MR.strings.quality_profile,
                )
            }
            // The root folder picker is shown for every kind, including those with no quality
            // profiles.
            SheetPicker(
                items = rootFolders,
                selected = folder,
                onItemSelected = { if (!addingInProgress) folder = it },
                itemLabel = { it.path },
                label = MR.strings.root_folder,
            )
            // The switch is disabled while adding, rather than guarded in its callback as the
            // pickers are.
            LabelledSwitch(mokoString(MR.strings.monitored), monitored, { monitored = it }, enabled = !addingInProgress)
            // The kind's own options, such as minimum availability or series type, sit after
            // monitoring and before the buttons.
            options()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                // Cancel calls onCancel directly, the same callback a dismissal uses when nothing
                // is being added.
                TextButton(onClick = onCancel, enabled = !addingInProgress) { Text(mokoString(MR.strings.cancel)) }
                // Add hands over the current choices as they stand. Profile and folder are null
                // when their lists were empty or absent, and target is null when no instance was
                // passed in and none was picked.
                Button(onClick = { onAdd(profile, folder, monitored, target) }, enabled = !addingInProgress) {
                    Text(mokoString(MR.strings.add))
                }
            }
        }
    }
}

/** A picker of the add sheets: the full width, named [label], which it also shows while nothing is picked. */
@Composable
private fun <T : Any> SheetPicker(
    items: List<T>,
    selected: T?,
    onItemSelected: (T) -> Unit,
    itemLabel: @Composable (T) -> String,
    label: StringResource,
) {
    // Unlike AddPicker, no showClear is passed here, so the picker's default applies.
    DropdownPicker(
        items = items,
        selected = selected,
        onItemSelected = onItemSelected,
        itemLabel = itemLabel,
        label = mokoString(label),
        emptyContent = { Text(mokoString(label), style = MaterialTheme.typography.labelLarge) },
        modifier = Modifier.fillMaxWidth(),
    )
}
