/*
 * Builds the body of the add-author sheet: a scrollable area with a header, an optional instance
 * picker and either a Chaptarr or a Readarr options form, then an action button that stays below
 * it. The caller owns every form value as a MutableState holder. The forms read the current values
 * and write edits back through lambdas, so the button's label and validity are recomputed from
 * those same holders on recomposition. When isChaptarr is true, the unsuffixed holders act as the
 * audiobook settings and the holders ending in 2 as the ebook settings. Otherwise only quality,
 * rootFolderReadarr and the two monitorReadarr holders are read.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.sheets.components.AddMediaActionButton
import com.ixdavo.arrmatey.ui.sheets.components.AddMediaSheetHeader
import com.ixdavo.arrmatey.ui.sheets.components.ChaptarrAddAuthorForm
import com.ixdavo.arrmatey.ui.sheets.components.ReadarrAddAuthorForm
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.add_audiobooks
import com.ixdavo.arrmatey.shared.add_audiobooks_ebooks
import com.ixdavo.arrmatey.shared.add_ebooks
import com.ixdavo.arrmatey.shared.instance
import com.ixdavo.arrmatey.shared.type_author

/**
 * Receives two families of state, one per backend, and reads only the family chosen by isChaptarr;
 * monitorNewBooks2 is the exception and is shared by both forms. hasAlreadySelected both disables
 * every input and puts the button into its loading state, so nothing can be edited while a save is
 * in progress.
 */
@Composable
fun ColumnScope.AddAuthorColumnContent(
    isChaptarr: Boolean,
    onMediaTypeChange: (BookMediaType) -> Unit,
    preferences: InstancePreferences,
    mediaType: MutableState<BookMediaType>,
    qualityProfile: MutableState<QualityProfile?>,
    metadataProfile: MutableState<MetadataProfile?>,
    rootFolder: MutableState<RootFolder?>,
    monitorType: MutableState<AuthorMonitorType>,
    monitorNewItems: MutableState<Boolean>,
    qualityProfile2: MutableState<QualityProfile?>,
    metadataProfile2: MutableState<MetadataProfile?>,
    rootFolder2: MutableState<RootFolder?>,
    monitorType2: MutableState<AuthorMonitorType>,
    monitorNewBooks: MutableState<Boolean>,
    monitorNewBooks2: MutableState<Boolean>,
    result: Author,
    instances: List<Instance>,
    selectedInstances: SnapshotStateList<Instance>,
    onSave: (Author, List<Instance>) -> Unit,
    quality: MutableState<QualityProfile?>,
    rootFolderReadarr: MutableState<RootFolder?>,
    monitorReadarr: MutableState<AuthorMonitorType>,
    monitorReadarr2: MutableState<AuthorMonitorType>,
    hasAlreadySelected: Boolean,
    allInstances: List<Instance>,
    selectedInstance: Instance?,
    onInstanceSelected: (Instance) -> Unit,
    rootFolders: List<RootFolder>,
    qualityProfiles: List<QualityProfile>,
    metadataProfiles: List<MetadataProfile>,
    tags: List<String>
) {
    // The outer column has fixed padding and holds two children: the scrolling form area and the
    // action button, spaced 16dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, false) lets this column take at most the space the button leaves free,
        // without forcing it to fill that space. A long form therefore scrolls inside here while
        // the button stays on screen, and a short form stays no taller than its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An author with a null title gets an empty name rather than failing.
            AddMediaSheetHeader(
                contentType = mokoString(MR.strings.type_author),
                name = result.title ?: "",
            )

            // The instance picker appears only when there are at least two instances to choose
            // between and one is already selected; with a single instance or a null selection it
            // is hidden entirely.
            if (allInstances.size > 1 && selectedInstance != null) {
                DropdownPicker(
                    options = allInstances,
                    selected = selectedInstance,
                    onSelected = { onInstanceSelected(it) },
                    modifier = Modifier.fillMaxWidth(),
                    displayText = { it.name },
                    label = { Text(mokoString(MR.strings.instance)) },
                    enabled = !hasAlreadySelected
                )
            }

            // The same holders feed two different forms, so a holder edited under one backend
            // keeps its value if the backend changes.
            if (isChaptarr) {
                // Media type changes are written to mediaType straight away, which changes the
                // button text and the validity rule below. onSaveDefaultMediaType only forwards
                // the current value to onMediaTypeChange; the form decides when that happens. The
                // ebook fields map to the holders ending in 2, while audiobooksMonitorNewItems
                // uses monitorNewBooks2 rather than monitorNewItems.
                ChaptarrAddAuthorForm(
                    mediaType = mediaType.value,
                    onMediaTypeChanged = {
                        mediaType.value = it
                    },
                    onSaveDefaultMediaType = {
                        onMediaTypeChange(mediaType.value)
                    },
                    rootFolders = rootFolders,
                    qualityProfiles = qualityProfiles,
                    metadataProfiles = metadataProfiles,
                    tags = tags,
                    selectedInstances = selectedInstances,
                    rootFolderPath = rootFolder.value,
                    onRootFolderChanged = {
                        rootFolder.value = it
                    },
                    monitorType = monitorType.value,
                    onMonitorTypeChanged = {
                        monitorType.value = it
                    },
                    monitorNewItems = monitorNewItems.value,
                    onMonitorNewItemsChanged = {
                        monitorNewItems.value = it
                    },
                    qualityProfile = qualityProfile.value,
                    onQualityProfileChanged = {
                        qualityProfile.value = it
                    },
                    metadataProfile = metadataProfile.value,
                    onMetadataProfileChanged = {
                        metadataProfile.value = it
                    },
                    ebooksRootFolderPath = rootFolder2.value,
                    onEbooksRootFolderChanged = {
                        rootFolder2.value = it
                    },
                    ebooksMonitorType = monitorType2.value,
                    onEbooksMonitorTypeChanged = {
                        monitorType2.value = it
                    },
                    ebooksMonitorNewItems = monitorNewBooks.value,
                    onEbooksMonitorNewItemsChanged = {
                        monitorNewBooks.value = it
                    },
                    ebooksQualityProfile = qualityProfile2.value,
                    onEbooksQualityProfileChanged = {
                        qualityProfile2.value = it
                    },
                    ebooksKMetadataProfile = metadataProfile2.value,
                    onEbooksMetadataProfileChanged = {
                        metadataProfile2.value = it
                    },
                    audiobooksMonitorNewItems = monitorNewBooks2.value,
                    onAudiobooksMonitorNewItemsChanged = {
                        monitorNewBooks2.value = it
                    },
                    instances = instances,
                    enabled = !hasAlreadySelected
                )
            } else {
                // Readarr uses its own monitor, quality and root-folder holders, but its "monitor
                // new books" toggle writes to monitorNewBooks2, the same holder the Chaptarr
                // audiobook toggle uses.
                ReadarrAddAuthorForm(
                    monitorType = monitorReadarr.value,
                    onMonitorChanged = {
                        monitorReadarr.value = it
                    },
                    monitorNewItemType = monitorReadarr2.value,
                    onMonitorNewItemsChanged = {
                        monitorReadarr2.value = it
                    },
                    qualityProfiles = qualityProfiles,
                    qualityProfile = quality.value,
                    onQualityProfileChanged = {
                        quality.value = it
                    },
                    rootFolders = rootFolders,
                    rootFolderPath = rootFolderReadarr.value,
                    onRootFolderSelected = {
                        rootFolderReadarr.value = it
                    },
                    tags = tags,
                    selectedInstances = selectedInstances,
                    monitorNewBooks = monitorNewBooks2.value,
                    onMonitorNewBooksChanged = {
                        monitorNewBooks2.value = it
                    },
                    enabled = !hasAlreadySelected
                )
            }
        }

        // The button is outside the scrolling column, so it is always visible and does not scroll
        // away with the form.
        AddMediaActionButton(
            actionText = if (isChaptarr) {
                // The when covers EBOOK, AUDIOBOOK and BOTH, so each media type gets its own
                // label. For example, BOTH shows the combined audiobooks-and-ebooks text.
                when (mediaType.value) {
                    BookMediaType.EBOOK -> mokoString(MR.strings.add_ebooks)
                    BookMediaType.AUDIOBOOK -> mokoString(MR.strings.add_audiobooks)
                    BookMediaType.BOTH -> mokoString(MR.strings.add_audiobooks_ebooks)
                }
            } else {
                // Readarr has no media-type choice, so its button always shows the generic save
                // label.
                mokoString(MR.strings.save)
            },
            onClick = {
                onSave(result, selectedInstances.toList())
            },
            isLoading = hasAlreadySelected,
            isValid = if (isChaptarr) {
                // Each required folder and quality profile must be non-null for the chosen media
                // type. EBOOK checks only the ebook pair (holders ending in 2), AUDIOBOOK only the
                // unsuffixed pair, and BOTH needs all four. For example, BOTH with rootFolder2
                // still null is invalid even when the audiobook pair is set. Metadata profiles and
                // monitor settings never affect validity.
                when (mediaType.value) {
                    BookMediaType.EBOOK -> rootFolder2.value != null && qualityProfile2.value != null
                    BookMediaType.AUDIOBOOK -> rootFolder.value != null && qualityProfile.value != null
                    BookMediaType.BOTH -> rootFolder.value != null && qualityProfile.value != null && rootFolder2.value != null && qualityProfile2.value != null
                }
            } else {
                // Readarr needs only a quality profile and a root folder to be chosen.
                quality.value != null && rootFolderReadarr.value != null
            }
        )
    }
}
