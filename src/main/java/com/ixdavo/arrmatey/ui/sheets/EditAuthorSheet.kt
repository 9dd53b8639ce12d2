/*
 * Shows a modal bottom sheet for editing an author's settings. Every editable field is held as
 * Compose state seeded from the given Author, and all of it is handed to EditAuthorSheetContent,
 * which also receives onSave. Audiobook and ebook settings are kept as two parallel sets of state,
 * beside top-level monitored, quality profile, root folder and tag state. Closing the sheet is
 * governed by a dismiss callback and a hide guard, both keyed on showSheet.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAuthorSheet(
    author: Author,
    qualityProfiles: List<QualityProfile>,
    metadataProfiles: List<MetadataProfile>?,
    rootFolders: List<RootFolder>,
    tagOptions: List<Tag>,
    showSheet: Boolean,
    onSave: (Author) -> Unit,
    onDismiss: () -> Unit,
    mediaType: BookMediaType? = null,
) {
    val audiobookRootFolderPath = author.audiobookRootFolderPath
    val audiobookMonitorFuture = author.audiobookMonitorFuture
    val audiobookQualityProfileId = author.audiobookQualityProfileId
    val audiobookMetadataProfileId = author.audiobookMetadataProfileId
    val audiobookTags = author.audiobookTags
    val ebookRootFolderPath = author.ebookRootFolderPath
    val ebookMonitorFuture = author.ebookMonitorFuture
    val ebookQualityProfileId = author.ebookQualityProfileId
    val ebookMetadataProfileId = author.ebookMetadataProfileId
    val ebookTags = author.ebookTags
    val tags = author.tags
    val chaptarrMode = author.isChaptarr
    
    val monitorOptions = AuthorMonitorType.chaptarrOptions
    
    // Determine default tab based on which format is configured
    val hasAudiobookConfigured = author.hasAudiobookConfigured
    val hasEbookConfigured = author.hasEbookConfigured
    // Audiobook wins whenever it is configured, ebook is chosen only when it alone is configured,
    // and an author with neither falls back to audiobook.
    val defaultIsAudiobook = when {
        hasAudiobookConfigured -> true
        hasEbookConfigured -> false
        else -> true // fallback
    }
    // An explicit mediaType argument always wins. Otherwise EBOOK is picked only when ebook is
    // configured and audiobook is not, so an author with both formats, or with neither, opens on
    // AUDIOBOOK.
    val defaultMediaType = when {
        mediaType != null -> mediaType
        hasEbookConfigured && !hasAudiobookConfigured -> BookMediaType.EBOOK
        else -> BookMediaType.AUDIOBOOK
    }

    // Audiobook state - initialize with author's values or sensible defaults
    val audiobookSelectedState = remember { mutableStateOf(defaultIsAudiobook) }
    // This is remembered without keys, so a later change to the mediaType argument does not reset
    // the selection while the sheet stays composed.
    val mediaTypeState = remember { mutableStateOf(defaultMediaType) }
    // Keyed on the stored path and the folder list, so a change to either rebuilds this state and
    // discards any folder the user picked.
    val audiobookRootFolderState = remember(audiobookRootFolderPath, rootFolders) { 
        mutableStateOf(audiobookRootFolderPath.defaultForAudiobook(rootFolders)) 
    }
    // The stored monitor value is an index into chaptarrOptions, and an index past the end falls
    // back to None. A null index gives All only when the author is monitored and has audiobook
    // configured, and None otherwise.
    val audiobookMonitorState = remember(author.audiobookMonitorExisting) { 
        mutableStateOf(
            author.audiobookMonitorExisting?.let { option ->
                monitorOptions.getOrNull(option) ?: AuthorMonitorType.None
            } ?: if (author.monitored && author.hasAudiobookConfigured) {
                AuthorMonitorType.All
            } else {
                AuthorMonitorType.None
            }
        ) 
    }
    // A missing future-monitoring flag is treated as off.
    val audiobookMonitorFutureState = remember(audiobookMonitorFuture) { mutableStateOf(audiobookMonitorFuture ?: false) }
    val audiobookQualityState = remember(qualityProfiles, audiobookQualityProfileId) { mutableStateOf(qualityProfiles.defaultForAudiobook(audiobookQualityProfileId)) }
    val audiobookMetadataState = remember(metadataProfiles, audiobookMetadataProfileId) { mutableStateOf(metadataProfiles?.defaultForAudiobook(audiobookMetadataProfileId)) }
    // When the author has no audiobook-specific tags, this list starts from the general tags
    // instead. Because it has no keys, it keeps the user's edits across recompositions.
    val audiobookTagsState = remember {
        (if (audiobookTags.isEmpty()) tags else audiobookTags).toMutableStateList()
    }

    // E-Book state - initialize with author's values or sensible defaults
    val ebookSelectedState = remember { mutableStateOf(hasEbookConfigured) }
    val ebookRootFolderState = remember(ebookRootFolderPath, rootFolders) { 
        mutableStateOf(ebookRootFolderPath.defaultForEbook(rootFolders)) 
    }
    // This follows the same index and fallback rules as the audiobook monitor, but it checks ebook
    // configuration.
    val ebookMonitorState = remember(author.ebookMonitorExisting) { 
        mutableStateOf(
            author.ebookMonitorExisting?.let { option ->
                monitorOptions.getOrNull(option) ?: AuthorMonitorType.None
            } ?: if (author.monitored && author.hasEbookConfigured) {
                AuthorMonitorType.All
            } else {
                AuthorMonitorType.None
            }
        ) 
    }
    val ebookMonitorFutureState = remember(ebookMonitorFuture) { mutableStateOf(ebookMonitorFuture ?: false) }
    val ebookQualityState = remember(qualityProfiles, ebookQualityProfileId) { mutableStateOf(qualityProfiles.defaultForEbook(ebookQualityProfileId)) }
    val ebookMetadataState = remember(metadataProfiles, ebookMetadataProfileId) { mutableStateOf(metadataProfiles?.defaultForEbook(ebookMetadataProfileId)) }
    // Falls back to the general tags in the same way as the audiobook tag list.
    val ebookTagsState = remember {
        (if (ebookTags.isEmpty()) tags else ebookTags).toMutableStateList()
    }

    // Top-level state (not format-specific)
    val monitoredState = remember { mutableStateOf(author.monitored) }
    val monitorNewItemsState = remember { mutableStateOf(author.monitorNewItems) }
    // These top-level states are unkeyed, so they keep the values from the first composition even
    // if a different author is passed later.
    val qualityProfileIdState = remember { mutableIntStateOf(author.qualityProfileId) }
    val rootFolderPathState = remember { mutableStateOf(author.rootFolderPath) }
    val tagsState = remember { tags.toMutableStateList() }

    // Keyed on showSheet and onDismiss so the lambda reads their current values. onDismiss fires
    // only while the sheet is meant to be shown.
    val onSheetDismiss = remember(showSheet, onDismiss) {
        {
            if (showSheet) {
                onDismiss()
            }
            // The trailing Unit gives the lambda the () -> Unit type that onDismissRequest
            // expects.
            Unit
        }
    }

    // While showSheet is true, any move to Hidden is refused, so swipes and scrim taps cannot hide
    // the sheet on their own. Once showSheet turns false, every state change is allowed.
    val confirmValueChange = remember(showSheet) {
        { value: SheetValue ->
            if (!showSheet) {
                true
            } else {
                value != SheetValue.Hidden
            }
        }
    }

    // Skipping the partially expanded state makes the sheet open and settle only fully expanded or
    // hidden.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = confirmValueChange,
        )

    // The content gets the holders themselves rather than their values, so edits made there write
    // straight into these states.
    ModalBottomSheet(
        onDismissRequest = onSheetDismiss,
        sheetState = sheetState,
        content = {
            EditAuthorSheetContent(
                chaptarrMode = chaptarrMode,
                author = author,
                audiobookQualityState = audiobookQualityState,
                audiobookMetadataState = audiobookMetadataState,
                audiobookRootFolderState = audiobookRootFolderState,
                audiobookMonitorState = audiobookMonitorState,
                audiobookMonitorFutureState = audiobookMonitorFutureState,
                ebookQualityState = ebookQualityState,
                ebookMetadataState = ebookMetadataState,
                ebookRootFolderState = ebookRootFolderState,
                ebookMonitorState = ebookMonitorState,
                ebookMonitorFutureState = ebookMonitorFutureState,
                onSave = onSave,
                showSheet = showSheet,
                hasAudiobookConfigured = hasAudiobookConfigured,
                rootFolders = rootFolders,
                monitorOptions = monitorOptions,
                qualityProfiles = qualityProfiles,
                metadataProfiles = metadataProfiles,
                tagOptions = tagOptions,
                audiobookTagsState = audiobookTagsState,
                hasEbookConfigured = hasEbookConfigured,
                ebookTagsState = ebookTagsState,
                mediaTypeState = mediaTypeState,
                audiobookSelectedState = audiobookSelectedState,
                ebookSelectedState = ebookSelectedState,
                tagsState = tagsState,
                monitoredState = monitoredState,
                monitorNewItemsState = monitorNewItemsState,
                qualityProfileIdState = qualityProfileIdState,
                rootFolderPathState = rootFolderPathState,
            )
        },
    )
}
