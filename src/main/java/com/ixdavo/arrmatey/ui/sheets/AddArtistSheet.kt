package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.path

@Composable
fun AddArtistSheet(
    arrtist: Arrtist,
    profiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    optionsDisabled: Boolean,
    preferences: InstancePreferences,
    savePreferences: (InstancePreferences) -> Unit,
    addArtist: (Arrtist, ArtistMonitorType) -> Unit,
    onDismissRequest: () -> Unit,
    instances: List<Instance>?,
    instance: Instance?,
    onInstanceSelected: ((Instance) -> Unit)?
) {
    // These saved values also serve as remember keys. Each update callback saves a new value,
    // which re-runs the matching remember with that value.
    val addSearchOnAdd = preferences.addSearchOnAdd
    val addRootPath = preferences.addRootFolderPath
    val addArtistMonitorNew = preferences.addArtistMonitorNew
    val addProfileId = preferences.addQualityProfileId
    val addArtistMonitor = preferences.addArtistMonitor

    // All selections are reset whenever another instance is picked
    var artistMonitor by remember(instance?.id, addArtistMonitor) { mutableStateOf(addArtistMonitor) }
    var qualityProfile by remember(instance?.id, profiles, addProfileId) {
        // Falls back to the first profile when the saved id is missing, and to null when the list
        // is empty. Keying on profiles recomputes this once the list arrives.
        mutableStateOf(profiles.firstOrNull { it.id == addProfileId } ?: profiles.firstOrNull())
    }
    var artistMonitorNew by remember(instance?.id, addArtistMonitorNew) { mutableStateOf(addArtistMonitorNew) }
    var rootFolder by remember(instance?.id, rootFolders, addRootPath) {
        // Same fallback as the quality profile, but matched by path rather than id.
        mutableStateOf(rootFolders.firstOrNull { it.path == addRootPath } ?: rootFolders.firstOrNull())
    }
    // Tag choices are never written to preferences, so they start empty for each instance.
    val selected = remember(instance?.id) { mutableStateListOf<Tag>() }
    var searchOnAdd by remember(instance?.id, addSearchOnAdd) { mutableStateOf(addSearchOnAdd) }

    // While optionsDisabled is true, the sheet can be neither dismissed nor dragged, because
    // confirmValueChange rejects every state change. skipPartiallyExpanded opens it fully
    // expanded.
    ModalBottomSheet(
        onDismissRequest = { if (!optionsDisabled) onDismissRequest() },
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { !optionsDisabled }
        ),
    ) {
        AddArtistSheet(
            arrtist = arrtist,
            qualityProfiles = profiles,
            qualityProfile = qualityProfile,
            onUpdateQualityProfile = {
                qualityProfile = it
                savePreferences(preferences.copy(addQualityProfileId = it.id))
            },
            rootFolders = rootFolders,
            rootFolder = rootFolder,
            onUpdateRootFolder = { folder ->
                rootFolder = folder
                savePreferences(preferences.copy(addRootFolderPath = folder.path))
            },
            monitor = artistMonitor,
            onUpdateMonitor = {
                artistMonitor = it
                savePreferences(preferences.copy(addArtistMonitor = it))
            },
            monitorNew = artistMonitorNew,
            onUpdateMonitorNew = {
                artistMonitorNew = it
                savePreferences(preferences.copy(addArtistMonitorNew = it))
            },
            tags = tags,
            selectedTags = selected,
            searchOnAdd = searchOnAdd,
            onUpdateSearchOnAdd = {
                searchOnAdd = it
                savePreferences(preferences.copy(addSearchOnAdd = it))
            },
            optionsDisabled = optionsDisabled,
            instances = instances,
            selectedInstance = instance,
            onInstanceSelected = onInstanceSelected,
            addArtist = addArtist
        )
    }
}
