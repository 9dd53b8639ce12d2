/*
 * Shows a modal bottom sheet for adding an author, with every form control seeded from the
 * instance's saved add-preferences. The preference values are read on each recomposition. Each one
 * seeds a remembered mutable state keyed on the instance id and on that value, plus the option
 * list when a default is picked from a list. A change to any key therefore re-seeds that control
 * and discards the user's edit. Chaptarr ebook and audiobook settings are kept in two parallel
 * sets of state, and all states, saved values and callbacks go to SheetContent untouched.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.core.os.defaultForAudiobook
import androidx.core.os.defaultForEbook

import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType

import com.ixdavo.arrmatey.ui.sheets.defaultForAudiobook as defaultForAudiobookMetadata
import com.ixdavo.arrmatey.ui.sheets.defaultForEbook as defaultForEbookMetadata

import kotlin.text.defaultForAudiobook as defaultForAudiobookQuality
import kotlin.text.defaultForEbook as defaultForEbookQuality

/**
 * metadataProfiles, tagsOptions, instance and onSearch may be null. When instance is null, the
 * instance type comes from the author itself. The searchOnAdd parameter reaches SheetContent only
 * as searchOnAddRequested, while the search toggle is seeded from the saved preference.
 */
@Composable
fun AddAuthorSheet(
    author: Author,
    qualityProfiles: List<QualityProfile>,
    metadataProfiles: List<MetadataProfile>?,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    searchOnAdd: Boolean,
    preferences: InstancePreferences,
    onAdd: (Author) -> Unit,
    onOptionChange: (Int, Any?) -> Unit,
    onDismiss: () -> Unit,
    tagsOptions: List<Tag>?,
    instance: Instance?,
    onSearch: ((Author) -> Unit)?
) {
    // These saved values do two jobs: they are remember keys below, and they go to SheetContent
    // alongside the live states, so it receives both the stored default and the current selection.
    val addSearchOnAdd = preferences.addSearchOnAdd
    val addRootFolderPath = preferences.addRootFolderPath
    val addQualityProfileId = preferences.addQualityProfileId
    val addAuthorMonitorNew = preferences.addAuthorMonitorNew
    val addAuthorMonitor = preferences.addAuthorMonitor
    val addChaptarrEbookMetadataProfileId = preferences.addChaptarrEbookMetadataProfileId
    val addChaptarrEbookQualityProfileId = preferences.addChaptarrEbookQualityProfileId
    val addChaptarrEbookMonitorFuture = preferences.addChaptarrEbookMonitorFuture
    val addChaptarrEbookMonitorExisting = preferences.addChaptarrEbookMonitorExisting
    val addChaptarrEbookRootFolderPath = preferences.addChaptarrEbookRootFolderPath
    val addChaptarrAudiobookMetadataProfileId = preferences.addChaptarrAudiobookMetadataProfileId
    val addChaptarrAudiobookQualityProfileId = preferences.addChaptarrAudiobookQualityProfileId
    val addChaptarrAudiobookMonitorFuture = preferences.addChaptarrAudiobookMonitorFuture
    val addChaptarrAudiobookMonitorExisting = preferences.addChaptarrAudiobookMonitorExisting
    val addChaptarrAudiobookRootFolderPath = preferences.addChaptarrAudiobookRootFolderPath
    val addChaptarrMediaType = preferences.addChaptarrMediaType

    // isChaptarr is computed only here and is passed on to SheetContent unchanged.
    val instanceType = instance?.type ?: author.getInstanceType()
    val isChaptarr = instanceType == InstanceType.Chaptarr

    // Every dismissal request reaches onDismiss, matching the sheet-state rule below.
    val onDismissRequest = remember(searchOnAdd, onDismiss) {
        {
            onDismiss()
        }
    }

    // Swipe-down and scrim taps can always hide the sheet.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )

    // Use instance ID as key so these reset when the instance changes
    val instanceId = instance?.id

    // Example: when instanceId changes from 1 to 2, remember drops the old state and re-reads
    // addChaptarrMediaType, which loses any media type the user picked.
    val mediaType = remember(instanceId, addChaptarrMediaType) {
        mutableStateOf(addChaptarrMediaType)
    }

    // The starting folder comes from defaultForAudiobook, given the saved path and the current
    // rootFolders. rootFolders is a key, so a newly loaded folder list re-runs that choice.
    val audiobookRootFolder = remember(instanceId, addChaptarrAudiobookRootFolderPath, rootFolders) {
        mutableStateOf(defaultForAudiobook(addChaptarrAudiobookRootFolderPath, rootFolders))
    }
    val audiobookMonitorExisting = remember(instanceId, addChaptarrAudiobookMonitorExisting) {
        mutableStateOf(addChaptarrAudiobookMonitorExisting)
    }
    val audiobookMonitorFuture = remember(instanceId, addChaptarrAudiobookMonitorFuture) {
        mutableStateOf(addChaptarrAudiobookMonitorFuture)
    }
    // The starting profile comes from the imported quality extension, given the saved audiobook
    // id. A new qualityProfiles list re-seeds it.
    val audiobookQualityProfile = remember(instanceId, qualityProfiles, addChaptarrAudiobookQualityProfileId) {
        mutableStateOf(qualityProfiles.defaultForAudiobookQuality(addChaptarrAudiobookQualityProfileId))
    }
    // The extension is called on a receiver that may be null, so its receiver type must accept a
    // null list of metadata profiles.
    val audiobookMetadataProfile = remember(instanceId, metadataProfiles, addChaptarrAudiobookMetadataProfileId) {
        mutableStateOf(metadataProfiles.defaultForAudiobookMetadata(addChaptarrAudiobookMetadataProfileId))
    }
    // This mirrors the audiobook folder above, using the ebook saved path and defaultForEbook.
    val ebookRootFolder = remember(instanceId, rootFolders, addChaptarrEbookRootFolderPath) {
        mutableStateOf(defaultForEbook(addChaptarrEbookRootFolderPath, rootFolders))
    }
    val ebookMonitorExisting = remember(instanceId, addChaptarrEbookMonitorExisting){
        mutableStateOf(addChaptarrEbookMonitorExisting)
    }
    val ebookMonitorFuture = remember(instanceId, addChaptarrEbookMonitorFuture){
        mutableStateOf(addChaptarrEbookMonitorFuture)
    }
    // This mirrors the audiobook quality profile, using the ebook saved id.
    val ebookQualityProfile = remember(instanceId, qualityProfiles, addChaptarrEbookQualityProfileId) {
        mutableStateOf(qualityProfiles.defaultForEbookQuality(addChaptarrEbookQualityProfileId))
    }
    // This mirrors the audiobook metadata profile, using the ebook saved id and the same nullable
    // receiver.
    val ebookMetadataProfile = remember(instanceId, metadataProfiles, addChaptarrEbookMetadataProfileId) {
        mutableStateOf(metadataProfiles.defaultForEbookMetadata(addChaptarrEbookMetadataProfileId))
    }
    // Monitor and monitor-new start from the saved values and reset only when the instance or the
    // saved value changes.
    val monitor = remember(instanceId, addAuthorMonitor) { mutableStateOf(addAuthorMonitor) }
    val monitorNew = remember(instanceId, addAuthorMonitorNew) { mutableStateOf(addAuthorMonitorNew) }
    // The saved id wins if it is present, otherwise the first profile is used. Example: with ids
    // [3, 5], a saved id of 5 gives profile 5, a saved id of 9 gives profile 3, and an empty list
    // gives null.
    val addQualityProfile = remember(instanceId, qualityProfiles, addQualityProfileId) { mutableStateOf(qualityProfiles.firstOrNull { it.id == addQualityProfileId } ?: qualityProfiles.firstOrNull())  }
    // Matching works the same way by path: the saved path if present, otherwise the first folder,
    // or null when no folders exist.
    val addRootFolder = remember(instanceId, rootFolders, addRootFolderPath) { mutableStateOf(rootFolders.firstOrNull { it.path == addRootFolderPath } ?: rootFolders.firstOrNull()) }
    // Selected tags always start empty, with no saved default. Because the only key is instanceId,
    // the selection survives changes to the tags list.
    val selectedTags = remember(instanceId) { mutableStateListOf<Tag>() }
    // The toggle is seeded from preferences.addSearchOnAdd, not from the searchOnAdd parameter.
    val searchOnAddEnabled = remember(instanceId, addSearchOnAdd) { mutableStateOf(addSearchOnAdd) }
    // The Chaptarr option list is passed for every instance type, whatever isChaptarr is.
    val monitorOptions = AuthorMonitorType.chaptarrOptions

    return ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        // SheetContent receives state holders rather than plain values, so it can read and write
        // the selections. Those selections live as long as this composable keeps the same keys.
        SheetContent(
            addRootFolder = addRootFolder,
            addQualityProfile = addQualityProfile,
            rootFolders = rootFolders,
            qualityProfiles = qualityProfiles,
            metadataProfiles = metadataProfiles,
            tags = tags,
            tagsOptions = tagsOptions,
            selectedTags = selectedTags,
            item = author,
            instance = instance,
            searchOnAdd = searchOnAddEnabled,
            searchOnAddRequested = searchOnAdd,
            onOptionChange = onOptionChange,
            onAdd = onAdd,
            onSearch = onSearch,
            monitor = monitor,
            monitorNew = monitorNew,
            monitorValues = monitorOptions,
            addRootFolderPath = addRootFolderPath,
            addQualityProfileId = addQualityProfileId,
            addAuthorMonitor = addAuthorMonitor,
            addAuthorMonitorNew = addAuthorMonitorNew,
            isChaptarr = isChaptarr,
            mediaType = mediaType,
            ebookRootFolder = ebookRootFolder,
            ebookQualityProfile = ebookQualityProfile,
            ebookMetadataProfile = ebookMetadataProfile,
            ebookMonitorExisting = ebookMonitorExisting,
            ebookMonitorFuture = ebookMonitorFuture,
            audiobookRootFolder = audiobookRootFolder,
            audiobookQualityProfile = audiobookQualityProfile,
            audiobookMetadataProfile = audiobookMetadataProfile,
            audiobookMonitorExisting = audiobookMonitorExisting,
            audiobookMonitorFuture = audiobookMonitorFuture,
            addChaptarrEbookRootFolderPath = addChaptarrEbookRootFolderPath,
            addChaptarrEbookQualityProfileId = addChaptarrEbookQualityProfileId,
            addChaptarrEbookMetadataProfileId = addChaptarrEbookMetadataProfileId,
            addChaptarrEbookMonitorExisting = addChaptarrEbookMonitorExisting,
            addChaptarrEbookMonitorFuture = addChaptarrEbookMonitorFuture,
            addChaptarrAudiobookRootFolderPath = addChaptarrAudiobookRootFolderPath,
            addChaptarrAudiobookQualityProfileId = addChaptarrAudiobookQualityProfileId,
            addChaptarrAudiobookMetadataProfileId = addChaptarrAudiobookMetadataProfileId,
            addChaptarrAudiobookMonitorExisting = addChaptarrAudiobookMonitorExisting,
            addChaptarrAudiobookMonitorFuture = addChaptarrAudiobookMonitorFuture,
            addChaptarrMediaType = addChaptarrMediaType
        )
    }
}
