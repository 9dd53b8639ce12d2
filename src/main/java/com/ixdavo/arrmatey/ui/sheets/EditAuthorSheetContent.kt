/*
 * Renders the author edit form from state holders owned by the caller, so each picker writes
 * straight into those holders. Nothing is kept here beyond derived labels. In Chaptarr mode, a
 * segmented row chooses ebook or audiobook, and FormatSection draws only that format's holders.
 * Otherwise one set is shown: monitored, new-item monitoring, quality profile id, root folder path
 * and tags. Both paths end at a single Save button whose handler, EditAuthorSheetSaveLambda,
 * receives every holder and builds the author for onSave.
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
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.metadata_profile
import com.ixdavo.arrmatey.shared.monitor_authors_audiobooks
import com.ixdavo.arrmatey.shared.monitor_authors_ebooks
import com.ixdavo.arrmatey.shared.monitor_new_audiobooks
import com.ixdavo.arrmatey.shared.monitor_new_ebooks
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.tag_count
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.MultiSelectDropdownPicker
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Short alias for the object whose lambdas supply several picker labels and the tag picker's
 * content.
 */
private typealias Labels = `ComposableSingletons$EditAuthorSheetKt`

/**
 * The body of EditAuthorSheet. A Chaptarr author is edited per format: the ebook/audiobook switch
 * shows that format's root folder, monitoring of existing and new books, profiles and tags, or,
 * for a format the author doesn't have, the notice that enables it (EditAuthorSheetContentLambda).
 * Any other author has one monitored switch, new-book monitoring, quality profile, root folder and
 * tags. Save hands EditAuthorSheetSaveLambda's copy to [onSave]; the controls are off while
 * [showSheet] is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditAuthorSheetContent(
    chaptarrMode: Boolean,
    author: Author,
    audiobookQualityState: MutableState<QualityProfile?>,
    audiobookMetadataState: MutableState<MetadataProfile?>,
    audiobookRootFolderState: MutableState<RootFolder?>,
    audiobookMonitorState: MutableState<AuthorMonitorType>,
    audiobookMonitorFutureState: MutableState<Boolean>,
    ebookQualityState: MutableState<QualityProfile?>,
    ebookMetadataState: MutableState<MetadataProfile?>,
    ebookRootFolderState: MutableState<RootFolder?>,
    ebookMonitorState: MutableState<AuthorMonitorType>,
    ebookMonitorFutureState: MutableState<Boolean>,
    onSave: (Author) -> Unit,
    showSheet: Boolean,
    hasAudiobookConfigured: Boolean,
    rootFolders: List<RootFolder>,
    monitorOptions: List<AuthorMonitorType>,
    qualityProfiles: List<QualityProfile>,
    metadataProfiles: List<MetadataProfile>?,
    tagOptions: List<Tag>,
    audiobookTagsState: SnapshotStateList<Int>,
    hasEbookConfigured: Boolean,
    ebookTagsState: SnapshotStateList<Int>,
    mediaTypeState: MutableState<BookMediaType>,
    audiobookSelectedState: MutableState<Boolean>,
    ebookSelectedState: MutableState<Boolean>,
    tagsState: SnapshotStateList<Int>,
    monitoredState: MutableState<Boolean>,
    monitorNewItemsState: MutableState<AuthorMonitorType>,
    qualityProfileIdState: MutableIntState,
    rootFolderPathState: MutableState<String>,
) {
    // Covers every AuthorMonitorType entry, so the getValue lookups in the pickers find every
    // option.
    val monitorNames = AuthorMonitorType.entries.associateWith { mokoString(it.resource) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Same layout as the other edit sheets: the inner column scrolls, and weight(1f, fill =
        // false) keeps the Save button below it and visible.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(author.title, style = MaterialTheme.typography.headlineSmall)
            if (chaptarrMode) {
                // This list order sets the segment order, ebook first. itemShape(index,
                // types.size) gives the two end segments their outer shapes.
                val types = listOf(BookMediaType.EBOOK, BookMediaType.AUDIOBOOK)
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                    types.forEachIndexed { index, type ->
                        SegmentedButton(
                            selected = mediaTypeState.value == type,
                            onClick = { mediaTypeState.value = type },
                            shape = SegmentedButtonDefaults.itemShape(index, types.size),
                            enabled = showSheet,
                        ) { EditAuthorMediaTypeLabel(type, 0)() }
                    }
                }
                // Only the chosen format's section is composed. The other format's holders belong
                // to the caller and keep their values, so switching back shows the earlier edits.
                if (mediaTypeState.value == BookMediaType.AUDIOBOOK) {
                    // The notice gets this format's own configured flag and selected state. A null
                    // metadata profile list becomes empty, which hides the metadata picker inside
                    // FormatSection.
                    FormatSection(
                        EditAuthorSheetContentLambda(hasAudiobookConfigured, audiobookSelectedState, 0), hasAudiobookConfigured,
                        audiobookSelectedState, mokoString(MR.strings.monitor_authors_audiobooks), mokoString(MR.strings.monitor_new_audiobooks),
                        rootFolders, audiobookRootFolderState, Labels.`lambda$534719859`, monitorOptions, monitorNames, audiobookMonitorState,
                        audiobookMonitorFutureState, qualityProfiles, audiobookQualityState, Labels.`lambda$1570884920`,
                        metadataProfiles.orEmpty(), audiobookMetadataState, tagOptions, audiobookTagsState, showSheet,
                    )
                } else {
                    FormatSection(
                        EditAuthorSheetContentLambda(hasEbookConfigured, ebookSelectedState, 1), hasEbookConfigured,
                        ebookSelectedState, mokoString(MR.strings.monitor_authors_ebooks), mokoString(MR.strings.monitor_new_ebooks),
                        rootFolders, ebookRootFolderState, Labels.`_lambda$_542472900`, monitorOptions, monitorNames, ebookMonitorState,
                        ebookMonitorFutureState, qualityProfiles, ebookQualityState, Labels.`_lambda$_693349823`,
                        metadataProfiles.orEmpty(), ebookMetadataState, tagOptions, ebookTagsState, showSheet,
                    )
                }
            } else {
                // Non-Chaptarr authors use a single monitored flag in place of the per-format
                // selected states.
                LabelledSwitch(mokoString(MR.strings.monitored), monitoredState.value, { monitoredState.value = it }, enabled = showSheet)
                DropdownPicker(
                    options = monitorOptions,
                    selectedOption = monitorNewItemsState.value,
                    onOptionSelected = { monitorNewItemsState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    mapOptionToString = { monitorNames.getValue(it) },
                    label = Labels.`lambda$1195531828` as @Composable () -> Unit,
                    enabled = showSheet,
                )
                // The quality picker is hidden when the stored id matches no profile, and the
                // stored id is then saved unchanged.
                qualityProfiles.firstOrNull { it.id == qualityProfileIdState.intValue }?.let { selected ->
                    DropdownPicker(
                        options = qualityProfiles,
                        selectedOption = selected,
                        onOptionSelected = { qualityProfileIdState.intValue = it.id },
                        modifier = Modifier.fillMaxWidth(),
                        mapOptionToString = { it.name },
                        label = Labels.`lambda$826398463` as @Composable () -> Unit,
                        enabled = showSheet,
                    )
                }
                // This picker appears whenever any folder exists; the artist sheet needs more than
                // one. When the stored path is missing, the first folder is only displayed as
                // selected, and rootFolderPathState keeps the stored path until a pick.
                if (rootFolders.isNotEmpty()) {
                    DropdownPicker(
                        options = rootFolders,
                        selectedOption = rootFolders.find { it.path == rootFolderPathState.value } ?: rootFolders.first(),
                        onOptionSelected = { rootFolderPathState.value = it.path },
                        modifier = Modifier.fillMaxWidth(),
                        mapOptionToString = { it.path },
                        label = Labels.`_lambda$_519620844` as @Composable () -> Unit,
                        enabled = showSheet,
                    )
                }
                // The whole-author tag list. Chaptarr formats each use their own list inside
                // FormatSection.
                TagsPicker(tagOptions, tagsState, showSheet)
            }
        }
        // The handler is built from the holders themselves, so it reads their values at click
        // time. The button is disabled whenever showSheet is false.
        Button(
            onClick = EditAuthorSheetSaveLambda(
                chaptarrMode, author, audiobookTagsState, ebookTagsState, onSave, tagsState,
                audiobookSelectedState, audiobookQualityState, audiobookMetadataState, audiobookRootFolderState,
                audiobookMonitorState, audiobookMonitorFutureState,
                ebookSelectedState, ebookQualityState, ebookMetadataState, ebookRootFolderState, ebookMonitorState,
                ebookMonitorFutureState, monitoredState, monitorNewItemsState, qualityProfileIdState, rootFolderPathState,
            ),
            modifier = Modifier.fillMaxWidth(),
            enabled = showSheet,
        ) {
            Text(mokoString(MR.strings.save))
        }
    }
}

/**
 * One format of a Chaptarr author: while the format is on, its settings under a row with the
 * notice's collapse arrow; a format the author has but that is off shows only that row; a format
 * the author lacks shows the notice that turns it on.
 */
@Composable
private fun ColumnScope.FormatSection(
    notice: EditAuthorSheetContentLambda,
    configured: Boolean,
    selected: MutableState<Boolean>,
    monitorLabel: String,
    monitorNewLabel: String,
    rootFolders: List<RootFolder>,
    rootFolder: MutableState<RootFolder?>,
    rootFolderLabel: Any,
    monitorOptions: List<AuthorMonitorType>,
    monitorNames: Map<AuthorMonitorType, String>,
    monitor: MutableState<AuthorMonitorType>,
    monitorFuture: MutableState<Boolean>,
    qualityProfiles: List<QualityProfile>,
    qualityProfile: MutableState<QualityProfile?>,
    qualityProfileLabel: Any,
    metadataProfiles: List<MetadataProfile>,
    metadataProfile: MutableState<MetadataProfile?>,
    tagOptions: List<Tag>,
    tags: SnapshotStateList<Int>,
    enabled: Boolean,
) {
    // A format the author lacks and that is not switched on shows only the notice, composed in
    // this column scope. Nothing else of the section is drawn.
    if (!configured && !selected.value) {
        notice(this)
        return
    }
    // The header row gives the label all spare width through weight(1f), and the notice's
    // rowContent sits at its end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(monitorLabel, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        notice.rowContent(this)
    }
    // A configured format that is switched off stops after the header, hiding its settings while
    // its holders keep their values.
    if (!selected.value) return
    // Unlike the non-Chaptarr path, the folder is held as a nullable RootFolder, so a null value
    // reaches the picker as the selected option.
    DropdownPicker(
        options = rootFolders,
        selectedOption = rootFolder.value,
        onOptionSelected = { rootFolder.value = it },
        modifier = Modifier.fillMaxWidth(),
        mapOptionToString = { it.path },
        label = rootFolderLabel as @Composable () -> Unit,
        enabled = enabled,
    )
    // monitorLabel is reused here as the picker's label, and it also heads the section.
    DropdownPicker(
        options = monitorOptions,
        selectedOption = monitor.value,
        onOptionSelected = { monitor.value = it },
        modifier = Modifier.fillMaxWidth(),
        mapOptionToString = { monitorNames.getValue(it) },
        label = { Text(monitorLabel) },
        enabled = enabled,
    )
    LabelledSwitch(monitorNewLabel, monitorFuture.value, { monitorFuture.value = it }, enabled = enabled)
    // The profile is held directly as a nullable QualityProfile. The non-Chaptarr path instead
    // looks it up by id and hides the picker when none matches.
    DropdownPicker(
        options = qualityProfiles,
        selectedOption = qualityProfile.value,
        onOptionSelected = { qualityProfile.value = it },
        modifier = Modifier.fillMaxWidth(),
        mapOptionToString = { it.name },
        label = qualityProfileLabel as @Composable () -> Unit,
        enabled = enabled,
    )
    // Shown only when profiles exist. A profile with a null name is listed with an empty label.
    if (metadataProfiles.isNotEmpty()) {
        DropdownPicker(
            options = metadataProfiles,
            selectedOption = metadataProfile.value,
            onOptionSelected = { metadataProfile.value = it },
            modifier = Modifier.fillMaxWidth(),
            mapOptionToString = { it.name.orEmpty() },
            label = { Text(mokoString(MR.strings.metadata_profile)) },
            enabled = enabled,
        )
    }
    // This format's own tag list, edited through the same picker as the whole-author tags.
    TagsPicker(tagOptions, tags, enabled)
}

/** The tags of the author or of one format, picked from the instance's tags. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TagsPicker(tagOptions: List<Tag>, tags: SnapshotStateList<Int>, enabled: Boolean) {
    // Draws nothing when the instance has no tags. Ticking adds an id to the caller's list and
    // unticking removes it, and an id without a matching tag shows an empty trailing label.
    if (tagOptions.isEmpty()) return
    MultiSelectDropdownPicker(
        tagOptions.map { it.id },
        tags,
        mokoPlural(MR.plurals.tag_count, tags.size),
        { id, selected -> if (selected) tags.add(id) else tags.remove(id) },
        content = Labels.`lambda$2125047816` as @Composable () -> Unit,
        trailingContent = { id -> Text(tagOptions.firstOrNull { it.id == id }?.label.orEmpty()) },
        enabled = enabled,
    )
}
