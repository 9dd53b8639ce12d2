/*
 * Shows a looked-up media item's title, year and overview and, when the caller allows it, lets the
 * user open an add sheet that matches the media's kind. MediaPreviewScreen reads all state from a
 * view model keyed by the media guid and instance type. It reacts to add results through two
 * effects: a Success status closes the sheet and shows a toast, and a new last-added id closes the
 * sheet and passes that id, the type and the selected instance to onAction. AddMediaSheet picks a
 * sheet by the media's runtime type and routes its callbacks to the view model's addItem,
 * updateInstance and lookup calls.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MockMedia
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.arr.state.MediaPreviewUiState
import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.success
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheet
import com.ixdavo.arrmatey.ui.sheets.AddAudiobookSheet
import com.ixdavo.arrmatey.ui.sheets.AddAuthorSheet
import com.ixdavo.arrmatey.ui.sheets.AddComicSheet
import com.ixdavo.arrmatey.ui.sheets.AddMovieSheet
import com.ixdavo.arrmatey.ui.sheets.AddSeriesSheet
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model key joins the guid and the type, so each pair gets its own view model. For
 * example, guid "abc" with two different types yields two separate models, each created with that
 * media and type as parameters. The sheetState flag controls both the Add button and whether the
 * sheet can appear at all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaPreviewScreen(
    media: ArrMedia,
    type: InstanceType,
    onCancel: () -> Unit,
    onAction: (Long, InstanceType, Instance?) -> Unit,
    sheetState: Boolean,
    snackbar: Boolean,
    model: MediaPreviewViewModel = koinViewModel(key = "${media.guid}_$type") { parametersOf(media, type) },
) {
    val context = LocalContext.current
    // Whether the add sheet is open; it is kept with remember, so it survives recomposition but
    // starts false again if this composition is recreated.
    val showDialog = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Shadows the parameter: media from the view model wins, and the argument is shown until the
    // state holds one.
    val media = uiState.media ?: media

    // Resolved before the effects, so the toast text is ready when the add succeeds.
    val lookupSuccessText = mokoString(MR.strings.success)

    val itemAdded = uiState.addItemStatus
    // Restarts each time the add status changes. Only the Success status closes the sheet and
    // shows the success toast. Other statuses do nothing here.
    LaunchedEffect(itemAdded) {
        if (uiState.addItemStatus is OperationStatus.Success) {
            showDialog.value = false
            Toast.makeText(context, lookupSuccessText, Toast.LENGTH_SHORT).show()
        }
    }

    // Keyed on the id, so onAction fires once per new id: a null id does nothing, and receiving 42
    // and then 42 again does not fire a second time.
    LaunchedEffect(uiState.lastAddedItemId) {
        uiState.lastAddedItemId?.let { id ->
            showDialog.value = false
            // The selected instance may be null here; onAction accepts Instance? and gets it as it
            // is.
            onAction(id, type, uiState.selectedInstance)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (sheetState) {
                        // The button only opens the sheet. It is disabled while the add status is
                        // InProgress, and any other status leaves it enabled.
                        IconButton(
                            onClick = { showDialog.value = true },
                            enabled = uiState.addItemStatus != OperationStatus.InProgress,
                        ) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                },
            )
        },
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // What is added: the title, its year and overview as the lookup gave them.
            Text(media.title, style = MaterialTheme.typography.headlineSmall)
            // Year and overview rows are left out entirely when the lookup gave no value, so
            // nothing blank takes up space.
            media.year?.let { Text(it.toString(), style = MaterialTheme.typography.bodyMedium) }
            media.overview?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }

        // Both conditions must hold: clearing sheetState hides the sheet even if the local flag is
        // still true.
        if (sheetState && showDialog.value) {
            // The lookup callback first passes the chosen instance and its id to updateInstance
            // and then calls lookup with the query, in that order. showDialog lets a sheet set the
            // flag either way, while onDismiss only clears it.
            AddMediaSheet(
                media = media,
                state = uiState,
                apply = { item, instance ->
                    model.addItem(item, instance)
                },
                lookup = { query, instance ->
                    model.updateInstance(instance, instance.id)
                    model.lookup(query)
                },
                showDialog = {
                    showDialog.value = it
                },
                onDismiss = { showDialog.value = false },
            )
        }
    }
}

/**
 * Every sheet shares lookup, apply, cancel, preferences, the instance list and the chosen
 * instance. The differences are these: the author sheet also gets metadata profiles, the audiobook
 * sheet gets a relative path and no tags, and the comic sheet gets neither quality profiles nor
 * tags. MockMedia and Audiobook draw nothing.
 */
@Composable
fun AddMediaSheet(
    media: ArrMedia,
    state: MediaPreviewUiState,
    apply: (ArrMedia, Instance?) -> Unit,
    lookup: (String, Instance) -> Unit,
    showDialog: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    val qualityProfiles = state.qualityProfiles
    val rootFolders = state.rootFolders
    val tags = state.tags
    // True only for the InProgress status; Success, failure or any other status leaves the sheets
    // editable.
    val addingInProgress = state.addItemStatus == OperationStatus.InProgress

    val preferences = state.preferences
    val instances = state.instances
    // Falls back to the first instance when none is selected. With an empty instance list this is
    // null, and each sheet receives null.
    val instance = state.selectedInstance ?: instances.firstOrNull()

    when (media) {
        is ArrSeries ->  AddSeriesSheet(
            media = media,
            qualityProfiles = qualityProfiles,
            rootFolders = rootFolders,
            tags = tags,
            addingInProgress = addingInProgress,
            preferences = preferences,
            lookup = lookup,
            apply = apply,
            onCancel = onDismiss,
            instances = instances,
            instance = instance,
            showDialog = showDialog,
        )

        is ArrMovie -> AddMovieSheet(
            media = media,
            qualityProfiles = qualityProfiles,
            rootFolders = rootFolders,
            tags = tags,
            addingInProgress = addingInProgress,
            preferences = preferences,
            lookup = lookup,
            apply = apply,
            onCancel = onDismiss,
            instances = instances,
            instance = instance,
            showDialog = showDialog,
        )

        is Arrtist -> AddArtistSheet(
            media = media,
            qualityProfiles = qualityProfiles,
            rootFolders = rootFolders,
            tags = tags,
            addingInProgress = addingInProgress,
            preferences = preferences,
            lookup = lookup,
            apply = apply,
            onCancel = onDismiss,
            instances = instances,
            instance = instance,
            showDialog = showDialog,
        )

        is Author -> AddAuthorSheet(
            media = media,
            qualityProfiles = qualityProfiles,
            metadataProfiles = state.metadataProfiles,
            rootFolders = rootFolders,
            tags = tags,
            addingInProgress = addingInProgress,
            preferences = preferences,
            lookup = lookup,
            apply = apply,
            onCancel = onDismiss,
            instances = instances,
            instance = instance,
            showDialog = showDialog,
        )

        is SearchAudiobook -> AddAudiobookSheet(
            media = media,
            qualityProfiles = qualityProfiles,
            rootFolders = rootFolders,
            relativePath = state.relativePath,
            addingInProgress = addingInProgress,
            preferences = preferences,
            lookup = lookup,
            apply = apply,
            onCancel = onDismiss,
            instances = instances,
            instance = instance,
            showDialog = showDialog,
        )

        is ComicVolume -> AddComicSheet(
            media = media,
            rootFolders = rootFolders,
            addingInProgress = addingInProgress,
            preferences = preferences,
            lookup = lookup,
            apply = apply,
            onCancel = onDismiss,
            instances = instances,
            instance = instance,
            showDialog = showDialog,
        )

        is MockMedia, is Audiobook -> { }
    }
}
